/*
 * Shows the user's owned properties and acts as the listener for `getProperties`, so every
 * successful load replaces the list adapter. `isSelection` sets the row mode. In selection mode,
 * tapping a row stores its `unitId` in the preferences as the current unit. In edit mode, each row
 * shows a remove button that asks for confirmation before calling `removeProperty`. Loading starts
 * in `onResume`, and the request is disposed in `onPause`. `reloadProperties` also disposes any
 * earlier request before it starts a new one. An "add property" footer is attached once and opens
 * the add screen.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.ActionBar
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.databinding.ActionbarPropertylistBinding
import com.lorroto.core.databinding.ActivitySettingsPropertyListBinding
import com.lorroto.core.databinding.FooterAddPropertyBinding
import com.lorroto.core.databinding.ListitemSettingsPropertyListBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.model.OwnedProperty
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.service.IPropertyService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class SettingsPropertyListActivity: Hilt_SettingsPropertyListActivity(), ResultListener<List<OwnedProperty>> {
    @Inject
    lateinit var propertyService: IPropertyService

    @Inject
    lateinit var preference: LorroToPreference

    /**
     * A new adapter is created on each successful load, so rows always reflect the latest list and
     * the current mode.
     */
    private var unitAdapter: ArrayAdapter<OwnedProperty>? = null

    /**
     * The footer is kept so that it is inflated and added to the list only once, however many
     * times the list reloads.
     */
    private var mFooterView: View? = null
    /**
     * This holds the current request so it can be disposed on pause or replaced on reload.
     */
    private var propertiesDisposable: Disposable? = null
    /**
     * True means rows select a unit; false means rows show remove buttons. `getView` reads this
     * value when it binds each row, so a change only shows after a reload.
     */
    var isSelection = true

    /**
     * This listener shows a confirmation or a failure dialog for a removal.
     */
    val removeResponse = object : ResultListener<BaseResponse> {
        override fun onSuccess(response: BaseResponse) {
            MessageDialog.newInstance(this@SettingsPropertyListActivity).setMessage(R.string.removed_property).show()
        }
        override fun onError(response: BaseResponse?) {
            MessageDialog.newErrorInstance(this@SettingsPropertyListActivity).setMessage(R.string.property_remove_failed).show()
        }
    }

    // Dialogs
    fun askForDeleteProperty(property: OwnedProperty?) {
        // Rows whose tag is not yet set pass null here, and nothing happens.
        property ?: return
        MessageDialog.newInstance(this).setMessage(R.string.confirm_remove_property).setOkOnClickListener(View.OnClickListener {
            // The removal request is sent only after the user confirms with OK.
            propertyService.removeProperty(property.unitId , removeResponse)
        }).setCancelButtonText(R.string.cancel).show()
    }

    // Events
    fun selectUnit(property: OwnedProperty?) {
        property ?: return
        // The choice is saved before reloading, so the rebuilt rows mark the new unit as selected.
        preference.unitId = property.unitId
        reloadProperties()
    }

    // Reload APIs
    fun reloadProperties() {
        // Disposing first stops an earlier request that is still running from delivering its
        // result after this newer one.
        propertiesDisposable?.dispose()
        propertiesDisposable = propertyService.getProperties(this)
    }

    override val bindingRes: ActivitySettingsPropertyListBinding by lazy { ActivitySettingsPropertyListBinding.inflate(LayoutInflater.from(this)) }
    override val layoutId: Int = R.layout.activity_settings_property_list
    override val actionbarLayoutId: Int = R.layout.actionbar_propertylist

    override fun setupBody() {
        setTitle(getString(R.string.flat_management))
    }

    override fun configActionBar(actionbar: ActionBar) {
        super.configActionBar(actionbar)
        ActionbarPropertylistBinding.bind(actionbar.customView).apply {
            btnEdit.setOnClickListener {
                // Each tap switches between selection and edit mode, and the reload rebinds every
                // row for the new mode.
                isSelection = !isSelection
                reloadProperties()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reloadProperties()
    }

    override fun onPause() {
        super.onPause()
        // Followed again from onResume.
        propertiesDisposable?.dispose()
    }

    // Interface
    override fun onSuccess(response: List<OwnedProperty>) {
        unitAdapter = object : ArrayAdapter<OwnedProperty>(this, R.layout.listitem_settings_property_list, response) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Recycled row views are reused, so the listeners and visibility for both modes
                // are reset on every bind.
                val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.listitem_settings_property_list, parent, false)
                val holder = ListitemSettingsPropertyListBinding.bind(view)

                if (isSelection) {
                    // The listener reads `view.tag` when the row is clicked, and `tag` is set
                    // below to this position's item, so a recycled row acts on its current item.
                    holder.root.setOnClickListener { selectUnit(view.tag as OwnedProperty?) }
                    holder.btnRemoveProperty.setOnClickListener(null)
                } else {
                    holder.root.setOnClickListener(null)
                    holder.btnRemoveProperty.setOnClickListener { askForDeleteProperty(view.tag as OwnedProperty?) }
                }

                getItem(position).also {
                    if (isSelection) {
                        // For example, with `preference.unitId` equal to this row's `unitId`, the
                        // check mark shows and the text is bold. Other rows hide the check mark
                        // with `INVISIBLE`, which keeps their text aligned.
                        if (it?.unitId == preference.unitId) {
                            holder.btnSelectUnit.visibility = View.VISIBLE
                            holder.propertyText.setTypeface(holder.propertyText.typeface, Typeface.BOLD)
                        } else {
                            holder.btnSelectUnit.visibility = View.INVISIBLE
                            holder.propertyText.setTypeface(holder.propertyText.typeface, Typeface.NORMAL)
                        }
                        holder.btnRemoveProperty.visibility = View.GONE
                    } else {
                        holder.btnSelectUnit.visibility = View.GONE
                        holder.btnRemoveProperty.visibility = View.VISIBLE
                        holder.propertyText.setTypeface(holder.propertyText.typeface, Typeface.NORMAL)
                    }

                    // A null item shows empty text.
                    holder.propertyText.text = it?.unit ?: ""
                    view.tag = it
                }
                return holder.root
            }
        }
        bindingRes.list.adapter = unitAdapter

        // This check stops the footer from being added again on every load.
        if (mFooterView == null) {
            mFooterView = LayoutInflater.from(this).inflate(R.layout.footer_add_property, null)
            FooterAddPropertyBinding.bind(mFooterView!!).btnAddProperty.setOnClickListener {
                startActivity(Intent(this@SettingsPropertyListActivity, SettingsAddPropertyActivity::class.java))
            }
            bindingRes.list.addFooterView(mFooterView)
        }
    }

    /**
     * A failed load shows an error dialog whose OK button closes the screen.
     */
    override fun onError(response: List<OwnedProperty>?) {
        MessageDialog.newErrorInstance(this).setOkOnClickListener(View.OnClickListener {
            finish()
        }).show()
    }
}
