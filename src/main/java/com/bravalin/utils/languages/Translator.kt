/*
 * Copies localized values into fields marked with the nested Translate annotation, using
 * reflection on the target object. For each class, the annotated fields of the class and its
 * direct superclass are gathered once into a cached map from field name to source name. translate
 * reads the property named prefix + source name + postfix and writes its value into the annotated
 * field. translateByLowerCase builds the name from lowercasePrefix + field name + lowercasePostfix
 * instead. The four affix strings are shared global settings, so they must be set before either
 * call.
 */
package com.bravalin.utils.languages

import android.util.Log
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

class Translator private constructor() {
    @Target(AnnotationTarget.FIELD)
    annotation class Translate( val from:String ="" )
    companion object {

        /**
         * prefix and postfix wrap the annotation's source name in translate; the lowercase pair
         * wraps the plain field name in translateByLowerCase.
         */
        var prefix:String=""
        var postfix:String=""
        var lowercasePrefix:String=""
        var lowercasePostfix:String=""

        /**
         * Keyed by the JVM class name, so each class is scanned once and later targets of that
         * class reuse its map.
         */
        private var sTranslateMapping=HashMap<String,HashMap<String, String>>()

        /** 将类（及其直接父类）中带有@Translate注解的字段存放到MAP中并缓存，其中key是字段名称，value是from指定的名称（为空时为字段名称）*/
        private fun ConfigClass(className: String, target: Any):HashMap<String, String>?{
            if(!sTranslateMapping.containsKey(className)){
                val map=HashMap<String, String>()
                var realClass:Class<*>? =target.javaClass

                for(fi in realClass!!.declaredFields){
                    var name= fi.name
                    var annotation=fi.getAnnotation(Translate::class.java)
                    if(annotation!=null) {
                        var fieldName=annotation.from
                        if(fieldName==""){
                            fieldName = name
                        }
                        map[name]= fieldName
                    }
                }

                // Only one level up is scanned, and superclass entries are written after the
                // class's own, so a same-named annotated superclass field overwrites the entry.
                var superclass=realClass!!.superclass
                if(superclass!=null) {
                    for (fi in superclass.declaredFields) {
                        var name= fi.name
                        var annotation=fi.getAnnotation(Translate::class.java)
                        if(annotation!=null) {
                            var fieldName=annotation.from
                            if(fieldName==""){
                                fieldName = name
                            }
                            map[name]= fieldName
                        }
                    }
                }
                sTranslateMapping[className]=map
                return map
            }
            return sTranslateMapping[className]
        }


        /** 将标准名称转化为本地语言*/
        fun translate(target: Any, recursive: Number=0){
            var className=target.javaClass.name!!
            val tranMap= ConfigClass(className,target) ?: return
            val kCls=target::class

            for(name in tranMap.keys) {
                var targetMame= tranMap[name]
                // Example: with prefix empty and postfix "En", a field title marked
                // @Translate(from = "name") is filled from the property nameEn.
                targetMame= prefix +targetMame+ postfix

                try {
                    // Lookups use Kotlin property names; if either property is absent, or the
                    // annotated one is a val, the entry is skipped without logging.
                    val sourceField = kCls.memberProperties.firstOrNull { it.name == name }
                    val targetField = kCls.memberProperties.firstOrNull { it.name == targetMame }
                    if(sourceField==null)continue
                    if(targetField==null)continue
                    if(sourceField !is KMutableProperty<*>)continue

                    // The target property's current value is assigned as is; a value the setter
                    // cannot accept raises IllegalArgumentException, which is logged below.
                    sourceField.setter.call(target, targetField.getter.call(target))

                } catch (ex: NoSuchFieldException) {
                    // Each caught failure is logged and the loop moves on, so one bad entry does
                    // not stop the rest.
                    Log.e(TAG, ex.message?:"null")
                } catch (ex: IllegalAccessException) {
                    Log.e(TAG, ex.message?:"null")
                } catch (ex: IllegalArgumentException) {
                    Log.e(TAG, ex.message?:"null")
                } catch (ex: InvocationTargetException) {
                    Log.e(TAG, ex.message?:"null")
                }
            }
        }



        /** 将标准名称转化为本地语言*/
        fun translateByLowerCase(target: Any, recursive: Number=0){
            var className=target.javaClass.name!!
            val tranMap= ConfigClass(className,target) ?: return
            val kCls=target::class

            for(name in tranMap.keys) {
                // Unlike translate, the annotation's source name is ignored here: with
                // lowercasePrefix empty and lowercasePostfix "_zh", a field count reads from
                // count_zh.
                var targetMame= name
                targetMame= lowercasePrefix +targetMame+ lowercasePostfix

                try {
                    val sourceField = kCls.memberProperties.firstOrNull { it.name == name }
                    val targetField = kCls.memberProperties.firstOrNull { it.name == targetMame }
                    if(sourceField==null)continue
                    if(targetField==null)continue
                    if(sourceField !is KMutableProperty<*>){
                        Log.v(TAG, "failded 1 founded: $name, targetMame: $targetMame")
                        continue
                    }
                    Log.v(TAG, "Successed founded: $name, targetMame: $targetMame")
                    sourceField.setter.call(target, targetField.getter.call(target))

                } catch (ex: NoSuchFieldException) {
                    Log.e(TAG, ex.message?:"null")
                    Log.v(TAG, "failded 2 founded: $name, targetMame: $targetMame")
                } catch (ex: IllegalAccessException) {
                    Log.v(TAG, "failded 3 founded: $name, targetMame: $targetMame")
                    Log.e(TAG, ex.message?:"null")
                } catch (ex: IllegalArgumentException) {
                    Log.v(TAG, "failded 4 founded: $name, targetMame: $targetMame")
                    Log.e(TAG, ex.message?:"null")
                } catch (ex: InvocationTargetException) {
                    Log.e(TAG, ex.message?:"null")
                    Log.v(TAG, "failded 5 founded: $name, targetMame: $targetMame")
                }
            }
        }

        const val TAG = "Translater"
    }
}
