/*
 * A base for visitor registration forms. It inflates the subclass layout, keeps a container of
 * repeatable visitor rows (each a title spinner plus a name field) and turns them into
 * VisitorPerson values. Subclasses call showLoading, then submit with this fragment as
 * ResultListener. onSuccess and onError hide the dialog, then either show the returned QR code and
 * call resetForm, or show an error dialog. inflater and visitorListContainer are set in
 * onCreateView, so addVisitor and getVisitors need it to have run first.
 */
package com.lorroto.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.lorroto.core.R
import com.lorroto.core.adapter.FormSpinnerArrayAdapter
import com.lorroto.core.adapter.itemSelected
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.core.dialog.MyProgressDialog
import com.lorroto.core.dialog.QrCodeDialog
import com.lorroto.model.visitorGo.VisitorPerson
import com.lorroto.model.visitorGo.VisitorRecord
import com.lorroto.model.visitorGo.VisitorTitleEnum
import com.lorroto.retrofit.response.DataResponse
import com.lorroto.service.ResultListener

abstract class VisitorFormFragment : Fragment, ResultListener<DataResponse<List<VisitorRecord>>> {

    abstract val fragmentLayoutId: Int

    lateinit var inflater: LayoutInflater
    lateinit var visitorListContainer: ViewGroup

    protected var progressDialog: MyProgressDialog? = null

    constructor() : super()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater
        // The layout must hold R.id.visiter_list and R.id.add_visitor. One row is added at once,
        // so the form always opens with a name field.
        return inflater.inflate(fragmentLayoutId, container, false).let { view ->
            this.visitorListContainer = view.findViewById(R.id.visiter_list);
            view.findViewById<Button>(R.id.add_visitor).setOnClickListener { _ ->
                addVisitor();
            }
            addVisitor()
            view
        }
    }

    protected abstract fun resetForm()

    fun addVisitor() {
        // attachToRoot is false, so the row itself is returned and added once by addView. Each row
        // is one direct child of the container, which getVisitors walks.
        inflater.inflate(R.layout.from_item_visitor, visitorListContainer, false).let { view ->
            view.findViewById<Spinner>(R.id.visitor_title).let { select ->
                select.adapter = FormSpinnerArrayAdapter(
                    context = requireContext(),
                    listOf(
                        VisitorTitleEnum.MR to resources.getString(R.string.title_mr),
                        VisitorTitleEnum.MISS to resources.getString(R.string.title_miss),
                        VisitorTitleEnum.MS to resources.getString(R.string.title_ms)
                    )
                )
            }
            visitorListContainer.addView(view)
        }
    }

    fun getVisitors(): List<VisitorPerson> {
        // Every child must be a row from from_item_visitor, because the name field is read without
        // a null check.
        return visitorListContainer.children
            .map { view ->
                Pair(
                    view.findViewById<Spinner>(R.id.visitor_title)?.let {
                        // A missing spinner or a null selection falls back to MR.
                        it.itemSelected() as VisitorTitleEnum?
                    } ?: VisitorTitleEnum.MR,
                    view.findViewById<EditText>(R.id.visitor_name).text.toString()
                )
            }
            .filter { it.second.trim().isNotBlank() }
            .map { VisitorPerson(it.first, it.second,) }
            .toList()
    }

    protected fun resetVisitors() {
        visitorListContainer.removeAllViews();
        addVisitor();
    }

    protected fun showLoading() {
        val activity = this.activity ?: return
        if (activity.isFinishing) return
        if (progressDialog?.isShowing == true) return
        progressDialog?.dismiss()
        // createDialog may give null; then no dialog shows and progressDialog stays null.
        progressDialog = MyProgressDialog.createDialog(activity)?.also {
            it.show()
        }
    }

    protected fun hideLoading() {
        // With no activity, or one that is finishing, the dialog is not dismissed and the
        // reference is kept.
        val activity = this.activity ?: return
        if (activity.isFinishing) return
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onError(response: DataResponse<List<VisitorRecord>>?) {
        hideLoading()
        (this.activity ?: return).let { activity ->
            MessageDialog.newErrorInstance(activity)
                .show()
        }
    }

    override fun onSuccess(response: DataResponse<List<VisitorRecord>>) {
        hideLoading()
        val activity = this.activity ?: return
        val data = response.data
        // This needs both the success flag and at least one record. Otherwise control falls
        // through to the error dialog below.
        if (response.isSuccess && !data.isNullOrEmpty()) {
            // Without a record carrying a QR code nothing is shown
            data.firstOrNull { it.qrCode.isNotBlank() }
                ?.let { record ->
                    QrCodeDialog(record.qrCode).show(activity.supportFragmentManager, "QrCode")
                    // The form is cleared only after a QR code is shown, so the user keeps their
                    // input on every other outcome.
                    resetForm()
                }
            return
        }
        MessageDialog.newErrorInstance(activity)
            .show()
    }

}
