/*
 * Lists shuttle bus ticket packages and starts a payment for the one the user taps. On setup the
 * injected service fetches ticket info into ticketInfoObserver, which either shows a settlement
 * message or fills the list with packages sorted by amount. Tapping a row reads the package from
 * the row's tag and asks the service to create a payment. createTicketPaymentObserver then opens
 * PaymentActivity with the returned id through paymentResultLauncher. The launcher's result
 * decides whether a success dialog, which closes the screen, or a failure dialog is shown.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import com.lorroto.core.R
import com.lorroto.core.constants.PaymentResult
import com.lorroto.core.databinding.GriditemShuttlebusTicketsBinding
import com.lorroto.core.databinding.Layout2colsListingBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.model.shuttleBus.TicketInfo
import com.lorroto.model.shuttleBus.TicketPackage
import com.lorroto.retrofit.response.DataResponse
import com.lorroto.service.IShuttleBusService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShuttleBusPurchaseActivity : Hilt_ShuttleBusPurchaseActivity() {
    override val layoutId = R.layout.layout_2cols_listing
    override val bindingRes by lazy { Layout2colsListingBinding.inflate(LayoutInflater.from(this)) }

    @Inject
    lateinit var shuttleBusService: IShuttleBusService

    /**
     * Installs an adapter over the given packages; the list shows its empty view while no adapter
     * is set or the adapter is empty.
     */
    private fun setListItems(packages: List<TicketPackage>) {
        bindingRes.list.adapter = object :
            ArrayAdapter<TicketPackage>(
                this@ShuttleBusPurchaseActivity,
                R.layout.griditem_shuttlebus_tickets,
                packages
            ) {
            val inflater: LayoutInflater = LayoutInflater.from(context)
            // One listener is shared by every row and finds its package through the tag set in
            // getView, so a recycled row always triggers the package it currently shows.
            val packageOnClickListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A view without a TicketPackage tag is ignored.
                    val ticketPackage = v?.tag as TicketPackage? ?: return

                    shuttleBusService.createTicketPayment(ticketPackage.packageId, createTicketPaymentObserver)
                }
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                var view = convertView
                // The listener is attached only when a row is first inflated; recycled rows keep
                // it, and only their text and tag are refreshed below.
                if (view == null) {
                    view = inflater.inflate(R.layout.griditem_shuttlebus_tickets, parent, false)
                    view.setOnClickListener(packageOnClickListener)
                }

                val viewBinding = GriditemShuttlebusTicketsBinding.bind(view)

                packages[position].also {
                    Log.d(
                        TAG,
                        "Get package pos: $position with amount: ${it.amount} with price: ${it.price}"
                    )

                    viewBinding.txtTicketNum.text = "${it.amount}"
                    // A literal dollar sign precedes the price, so a price of 50 displays as $50.
                    viewBinding.txtPrice.text = "$${it.price}"
                    // The tag must be set on every bind, including reused views, because the click
                    // listener reads the package from it.
                    view!!.tag = it
                }

                return view!!
            }
        }
    }

    /**
     * Receives the packages requested in setupBody; on error the dialog's OK closes the screen,
     * since there is nothing to offer.
     */
    private val ticketInfoObserver = object : ResultListener<TicketInfo> {
        override fun onStartFetching() {
            startLoading()
        }

        override fun onError(response: TicketInfo?) {
            stopLoading()
            MessageDialog.newErrorInstance(this@ShuttleBusPurchaseActivity).setOkOnClickListener {
                finish()
            }.show()
        }

        override fun onSuccess(ticket: TicketInfo) {
            ticket.let {
                // A null flag counts as not settlement hour. During settlement no adapter is
                // installed, so the empty view shows the settlement message, or blank text if it
                // is null, instead of the coming-soon text.
                if (it.isSettlementHour == true) {
                    bindingRes.txtEmptyMessage.text = it.settlementMsg ?: ""
                } else {
                    // Packages are ordered by ascending amount, so amounts 10, 1, 5 appear as 1,
                    // 5, 10.
                    val packages = it.ticketPackage.sortedBy { ticketPackage -> ticketPackage.amount }

                    // With no packages the notice keeps its layout visibility, and the empty view
                    // keeps the text set in setupBody.
                    if (packages.isNotEmpty())
                        bindingRes.txtWarningNotice.visibility = View.VISIBLE
                    setListItems(packages)
                }

            }
            stopLoading()
        }
    }

    /**
     * Handles the payment request started by a row click; the response data is the payment id
     * handed to PaymentActivity.
     */
    val createTicketPaymentObserver = object : ResultListener<DataResponse<String>> {
        override fun onError(response: DataResponse<String>?) {
            MessageDialog.newErrorInstance(this@ShuttleBusPurchaseActivity).show()
        }

        override fun onSuccess(response: DataResponse<String>) {
            val intent = Intent(
                this@ShuttleBusPurchaseActivity,
                PaymentActivity::class.java
            ).apply {
                putExtra(
                    PaymentActivity.EXTRA_PAYMENT_ID,
                    response.data
                )

                putExtra(PaymentActivity.EXTRA_PAYMENT_FORM_SUTTLEBUS_TICKET, true)
            }

            paymentResultLauncher.launch(intent)
        }
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    val paymentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Only RESULT_OK is inspected; any other result code, such as backing out of
            // PaymentActivity, shows no dialog.
            RESULT_OK -> {
                // A missing result intent or a missing extra defaults to Unpaid and is reported as
                // a failure.
                val paymentResult: Int =
                    result.data?.getIntExtra(
                        PaymentActivity.EXTRA_RESULT_ID,
                        PaymentResult.Unpaid.resultID
                    ) ?: PaymentResult.Unpaid.resultID

                if (paymentResult == PaymentResult.Paid.resultID) {
                    paymentSuccess()
                } else {
                    paymentFailed()
                }
            }
        }
    }

    override fun setupBody() {
        title = getString(R.string.Shuttle_Bus)

        // Set before the fetch so this text shows until ticket info arrives, and stays if the list
        // remains empty.
        bindingRes.txtEmptyMessage.text = getString(R.string.coming_soon)
        bindingRes.list.emptyView = bindingRes.txtEmptyMessage

        shuttleBusService.getTicketPackages(ticketInfoObserver)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "Resume with intent : ${intent.extras}")
    }


    fun paymentSuccess() {
        MessageDialog.newInstance(this)
            .setMessage(R.string.payment_success)
            .setOkOnClickListener {
                // Closing returns to the previous screen, such as the timetable, which refetches
                // the balance in onResume.
                finish()
            }
            .show()
    }

    /**
     * The failure dialog leaves the screen open so the user can pick a package again.
     */
    fun paymentFailed() {
        MessageDialog.newInstance(this)
            .setMessage(R.string.payment_failed)
            .show()
    }

    companion object {
        const val TAG = "ShuttleBusPurchaseActivity"
        const val PAYMENT_REQUEST_CODE = 1001
    }
}
