/*
 * Base class for activities that sets the content view from a view binding, lets subclasses fill
 * the body and replaces the action bar with a custom title and back layout. On API 35 and above it
 * also applies system bar insets as margins. onCreate runs these steps in order: inset listener,
 * content view, setupBody, then action bar setup, which registers the inset listener again on the
 * binding root. The class also keeps one progress dialog through startLoading and stopLoading, and
 * in attachBaseContext it reorders the configured locales so the default locale comes first.
 */
package com.lorroto.core.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.lorroto.core.R
import com.lorroto.core.dialog.MyProgressDialog
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    var lastBackOnClick: Long = 0
    open val actionBarBackgroundId: Int = R.drawable.beverly_hills_title_bg

    protected var progressDialog: MyProgressDialog? = null
    var actionbarView: ViewGroup? = null
    open val actionbarLayoutId = R.layout.actionbar

    abstract val layoutId: Int
    /**
     * Its root is set as the content view and later receives the system bar margins.
     */
    abstract val bindingRes: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // API level 35
            addMarginsForEdgeToEdge()
        }
        super.onCreate(savedInstanceState)
        setContentV()
        setupBody()
        supportActionBar?.also { configActionBar(it) }
    }

    open fun addMarginsForEdgeToEdge() {
        addMarginsTargetView(null, 0)
    }

    fun addMarginsTargetView(targetView: View?, topValue: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // The listener is set on the window content view, and a later call replaces the
            // earlier listener, so the call from configActionBar overrides the one registered in
            // onCreate.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView.findViewById(android.R.id.content)) { v, insets ->
                val tempView = targetView ?: v
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                tempView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // A topValue of 0 or less falls back to the system bars' top inset, and a
                    // positive value is used as the top margin as is.
                    topMargin = if (topValue <= 0) systemBars.top else topValue
                    leftMargin = systemBars.left
                    bottomMargin = systemBars.bottom
                    rightMargin = systemBars.right
                }
                // Returning CONSUMED stops the insets from being passed further down the view
                // hierarchy.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun setContentV() {
        setContentView(bindingRes.root)
    }

    abstract fun setupBody()

    open fun configActionBar(actionbar: ActionBar) {
        actionbar.elevation = 0f

        // A background id of 0 clears the action bar background instead of loading a drawable.
        if(actionBarBackgroundId != 0)
            actionbar.setBackgroundDrawable(resources.getDrawable(actionBarBackgroundId, null))
        else
            actionbar.setBackgroundDrawable(null)

        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        val layout = ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The layout is inflated without a parent, and if the cast yields null, the custom view
        // and the margins below are skipped.
        actionbarView = layoutInflater.inflate(actionbarLayoutId, null) as ViewGroup?
        if(actionbarView == null) return
        actionbarView?.findViewById<TextView>(R.id.actionbar_title)?.also { it.text = title }
        actionbarView?.findViewById<View>(R.id.v_back_area)?.also {
            it.setOnClickListener { onBackPressed() }
        }
        actionbarView?.findViewById<ImageButton>(R.id.actionbar_back)?.also {
            it.setOnClickListener { onBackPressed() }
        }
        actionbar.setCustomView(actionbarView, layout)
        // using android 35 for edge-to-edge compatibility
        addMarginsTargetView(bindingRes.root, actionbarView?.height ?: 0)
    }

    fun startLoading() {
        if(!isFinishing) {
            // A new dialog is created only when none is showing, and a held dialog that is no
            // longer showing is dismissed and replaced.
            if (progressDialog == null || progressDialog?.isShowing != true) {
                progressDialog?.dismiss()
                progressDialog = MyProgressDialog.createDialog(this)
                progressDialog?.show();
            }
        }
    }

    fun stopLoading() {
        if(!isFinishing) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        var context = newBase
        if (context != null) {
            // default locale first, followed by the remaining configured locales
            val newLocale = Locale.getDefault()

            var configuration = context.resources.configuration
            var localeList = configuration.locales

            var resultList = arrayListOf<Locale>()
            resultList.add(newLocale)
            var localeListCnt = localeList.size()
            // Example: a default of fr_FR with configured locales [en_US, fr_FR] gives [fr_FR,
            // en_US], because the contains check keeps each locale only once.
            for (i in 0..localeListCnt -1) {
                if (!resultList.contains(localeList[i]))
                    resultList.add(localeList[i])
            }
            var newLocalList = LocaleList(*resultList.toTypedArray())
            // This sets the process-wide default list as well as this context's configuration.
            LocaleList.setDefault(newLocalList)
            configuration.setLocales(newLocalList)

            context = context.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context)
    }

    fun logging(tag : String, msg : String, isError: Boolean = false) {
    }

    companion object {
        const val REQUEST_MP_LOCATION_PERMISSION = 777
        const val REQUEST_MP_LOCATION_PERMISSION_ONCE_ONLY = 888
    }

}
