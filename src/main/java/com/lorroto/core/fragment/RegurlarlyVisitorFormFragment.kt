/*
 * Collects a recurring visitor registration and posts it through the injected IVisitorGoService.
 * onCreateView binds the layout, wires both date buttons to a date picker, fills the repeat
 * spinner with weekly and monthly choices, and builds toggle buttons for weekdays and month days
 * whose selections live in two sorted sets. Choosing a spinner item swaps the visible grid.
 * Submitting requires visitors and sends only the chosen type's days, and resetForm restores every
 * input.
 */
package com.lorroto.core.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import androidx.gridlayout.widget.GridLayout
import com.lorroto.core.R
import com.lorroto.core.adapter.FormSpinnerArrayAdapter
import com.lorroto.core.adapter.itemSelected
import com.lorroto.core.databinding.FragmentRegularlyVisitorFormBinding
import com.lorroto.core.databinding.FromDateButtonBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.model.visitorGo.VisitorRecurringTypeEnum
import com.lorroto.service.IVisitorGoService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The regular visitor form: visitors, a start and an end date, and the weekdays or the days of the
 * month the visits repeat on.
 */
class RegurlarlyVisitorFormFragment @Inject constructor(
    val visitorGoService: IVisitorGoService,
) : VisitorFormFragment(), View.OnClickListener {

    override val fragmentLayoutId: Int = R.layout.fragment_regularly_visitor_form

    /**
     * Both are set to now by resetForm, and pickDate changes only their year, month and day, so
     * the time of day of the last reset is kept; a reset at 14:30 followed by a picked day gives
     * that day at 14:30.
     */
    val startDate: Calendar = Calendar.getInstance()
    val endDate: Calendar = Calendar.getInstance()

    /** Weekdays as indexes into custom_weekdays, days of the month from 1. */
    val repeatWeekdays = sortedSetOf<Int>()
    /**
     * The set is sorted, so toList in onClick yields days in ascending order whatever order they
     * were tapped.
     */
    val repeatMonthly = sortedSetOf<Int>()

    lateinit var binding: FragmentRegularlyVisitorFormBinding

    /**
     * Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also { view ->
            binding = FragmentRegularlyVisitorFormBinding.bind(view)
            binding.visitorStartdate.setOnClickListener { pickDate(startDate, binding.visitorStartdate) }
            binding.visitorEnddate.setOnClickListener { pickDate(endDate, binding.visitorEnddate) }
            // Entry order fixes the positions, WEEKDAYS at 0 and MONTHLY at 1, and resetForm's
            // setSelection(0) relies on this to start on weekly.
            binding.repeatSelect.adapter = FormSpinnerArrayAdapter(
                requireContext(),
                listOf(
                    VisitorRecurringTypeEnum.WEEKDAYS to resources.getString(R.string.weekly),
                    VisitorRecurringTypeEnum.MONTHLY to resources.getString(R.string.monthly)
                )
            )
            binding.repeatSelect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    showRepeatGrid()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            resources.getStringArray(R.array.custom_weekdays).forEachIndexed { index, name ->
                addDayButton(binding.weeklyRepeatDate, name, index, repeatWeekdays)
            }
            // All 31 days get a button whatever the month, and each button's value is the day
            // number itself.
            for (day in 1..31) {
                addDayButton(binding.monthlyRepeatDate, day.toString(), day, repeatMonthly)
            }
            binding.formSubmit.setOnClickListener(this)
            // Runs last because it clears the selection of the grid buttons just added and needs
            // the spinner adapter set above.
            resetForm()
        }
    }

    private fun addDayButton(grid: GridLayout, label: String, value: Int, selected: MutableSet<Int>) {
        // The button is inflated with the grid as parent so it gets GridLayout parameters, then
        // added by hand.
        FromDateButtonBinding.inflate(inflater, grid, false).root.let { button ->
            button.text = label
            button.setOnClickListener {
                // The button's selected state and the set change together, so the set holds
                // exactly the values of the selected buttons in this grid.
                button.isSelected = !button.isSelected
                if (button.isSelected) selected.add(value) else selected.remove(value)
            }
            grid.addView(button)
        }
    }

    /**
     * The picker opens on the date's current value, and Calendar's zero-based month passes through
     * unchanged in both directions. Setting minDate to now keeps earlier days from being picked.
     */
    private fun pickDate(date: Calendar, button: Button) {
        DatePickerDialog(
            requireContext(),
            R.style.DatePickerTheme,
            { _, year, month, dayOfMonth ->
                date.set(year, month, dayOfMonth)
                button.text = dateFormat.format(date.time)
            },
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        ).apply { datePicker.minDate = System.currentTimeMillis() }.show()
    }

    /**
     * Casts whatever itemSelected returns for the spinner to VisitorRecurringTypeEnum; a value of
     * another type throws ClassCastException.
     */
    private fun recurringType() = binding.repeatSelect.itemSelected<Any>() as VisitorRecurringTypeEnum

    private fun showRepeatGrid() {
        // Any type other than WEEKDAYS shows the monthly grid, so exactly one grid is visible.
        val weekly = recurringType() == VisitorRecurringTypeEnum.WEEKDAYS
        binding.weeklyRepeatDate.visibility = if (weekly) View.VISIBLE else View.GONE
        binding.monthlyRepeatDate.visibility = if (weekly) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        val activity = this.activity ?: return
        val visitors = getVisitors()
        if (visitors.isEmpty()) {
            MessageDialog.newErrorInstance(activity).setMessage(R.string.please_enter_visitor_name).show()
            return
        }
        // Only the days of the chosen repeat type are sent.
        val type = recurringType()
        // Days toggled in the hidden grid stay in their set but are dropped here. For example,
        // with weekly chosen, Monday selected on the weekly grid and day 5 on the monthly grid,
        // only Monday's index is sent.
        val weekdays = if (type == VisitorRecurringTypeEnum.WEEKDAYS) repeatWeekdays.toList() else listOf()
        val monthly = if (type == VisitorRecurringTypeEnum.MONTHLY) repeatMonthly.toList() else listOf()
        showLoading()
        visitorGoService.postRepeatRegister(
            visitors, startDate.timeInMillis, endDate.timeInMillis, type,
            weekdays, monthly, binding.noticeMe.isChecked, this
        )
    }

    override fun resetForm() {
        resetVisitors()
        startDate.timeInMillis = System.currentTimeMillis()
        endDate.timeInMillis = System.currentTimeMillis()
        binding.visitorStartdate.text = dateFormat.format(startDate.time)
        binding.visitorEnddate.text = dateFormat.format(endDate.time)
        repeatWeekdays.clear()
        repeatMonthly.clear()
        for (grid in listOf(binding.weeklyRepeatDate, binding.monthlyRepeatDate)) {
            for (i in 0 until grid.childCount) grid.getChildAt(i).isSelected = false
        }
        // showRepeatGrid is called directly because selecting the position already chosen does not
        // make the spinner call its listener.
        binding.repeatSelect.setSelection(0)
        showRepeatGrid()
        binding.noticeMe.isChecked = false
    }
}
