/*
 * A form that registers one or more visitors for a single day. The base class supplies the visitor
 * rows, the loading dialog and the result handling; this class adds a date picker, a period
 * spinner and a notice checkbox. The date picker writes into the calender field, which onClick
 * reads on submit. Submitting sends the visitors, the date in milliseconds, the period and the
 * notice flag to visitorGoService, with this fragment as listener. The base class's onSuccess or
 * onError runs next, and a QR result then calls resetForm.
 */
package com.lorroto.core.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.CheckBox
import android.widget.Spinner
import com.lorroto.core.R
import com.lorroto.core.activity.VisitorFormsActivity
import com.lorroto.core.adapter.FormSpinnerArrayAdapter
import com.lorroto.core.adapter.itemSelected
import com.lorroto.core.databinding.FragmentSingleVisitorFormBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.model.visitorGo.VisitorPeriodEnum
import com.lorroto.service.IVisitorGoService
import java.util.Calendar
import javax.inject.Inject

class SingleVisitorFormFragment @Inject constructor(
    val visitorGoService: IVisitorGoService,
) : VisitorFormFragment(), View.OnClickListener {

    companion object {
        const val TAG = "SingleVisitorFormFragment"
    }

    override val fragmentLayoutId: Int = R.layout.fragment_single_visitor_form

    /**
     * Holds the chosen visit day and starts at construction time. The date listener replaces only
     * the year, month and day, so the time of day stays from that moment.
     */
    val calender: Calendar = Calendar.getInstance()

    lateinit var visitDayPicker: CalendarView
    lateinit var confirmationCheckbox: CheckBox
    lateinit var periodSelect: Spinner
    lateinit var titleSelect: Spinner
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater;
        Log.e(VisitorFormsActivity.TAG, "Create Single Visitor Form")
        // super inflates fragmentLayoutId and adds the first visitor row. The binding then reads
        // that same view, so the layout needs both the base-class ids and these binding fields.
        return super.onCreateView(inflater, container, savedInstanceState)?.let { view ->
            FragmentSingleVisitorFormBinding.bind(view).let { binding ->
                visitDayPicker = binding.visitDay
                // Days before today cannot be picked.
                visitDayPicker.minDate = System.currentTimeMillis()
                visitDayPicker.setOnDateChangeListener { _, year: Int, month: Int, day: Int ->
                    // day of month
                    calender.set(year, month, day)
                }
                confirmationCheckbox = binding.noticeMe
                periodSelect = binding.selectPeriod
                periodSelect.adapter = FormSpinnerArrayAdapter(
                    requireContext(),
                    listOf(
                        VisitorPeriodEnum.ALL_DAY to resources.getString(R.string.visit_period_allday),
                        VisitorPeriodEnum.AM to resources.getString(R.string.visit_period_am),
                        VisitorPeriodEnum.PM to resources.getString(R.string.visit_period_pm)
                    )
                )
                confirmationCheckbox = binding.noticeMe
                binding.formSubmit.setOnClickListener(this)

            }
            view
        }
    }

    override fun onClick(v: View?) {
        val activity = this.activity ?: return;
        val visitors = getVisitors();
        if (visitors.isEmpty()) {
            MessageDialog.newErrorInstance(activity).setMessage(R.string.please_enter_visitor_name).show()
            return;
        }

        val notice = confirmationCheckbox.isChecked
        // The cast throws ClassCastException unless itemSelected yields one of the
        // VisitorPeriodEnum keys given to the adapter above.
        val period = periodSelect.itemSelected<Any>() as VisitorPeriodEnum
        val date = calender.getTimeInMillis();
        showLoading();
        // The result arrives later through onSuccess or onError in the base class, which hide the
        // loading dialog.
        visitorGoService.postSingleRegister(visitors, date, period, notice, this);
    }

    override fun resetForm() {
        resetVisitors();
        visitDayPicker.setDate(System.currentTimeMillis());
        calender.setTimeInMillis(System.currentTimeMillis());
        // Index 0 is ALL_DAY, the first entry given to the period adapter.
        periodSelect.setSelection(0);
        confirmationCheckbox.isChecked = false;
    }
}
