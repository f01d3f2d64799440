/*
 * Offers the same order-and-group choice as the other order dialog, but reads and writes the Home
 * variants of the PreferenceManager keys, so the two screens keep separate settings. show()
 * preselects the saved child indices in the order and group radio groups. OK saves the new
 * indices, a DESC or ASC keyword and the trimmed group label, then passes both trimmed labels to
 * the GroupByListener and dismisses. Cancel only dismisses.
 */
package com.example.gallery.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil

import com.example.gallery.R
import com.example.gallery.databinding.HomeOrderByDialogBinding
import com.example.gallery.listener.GroupByListener
import com.example.gallery.util.PreferenceManager

class OrderByDialogHome(val context: Context,val listener: GroupByListener) {
    private val preferenceManager =  PreferenceManager(context)
    private var  ORDER:String = "DESC"
    private var GROUPBY:String ="Do not Group Files"
    private lateinit var  alertDialog: AlertDialog
    private lateinit var binding : HomeOrderByDialogBinding

    fun show(){
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.home_order_by_dialog,
                null,
                false
            )
        // Each index must name a RadioButton child of its group. An out-of-range value makes
        // getChildAt return null, and the cast in setRadioGroupOrderChildAt then throws.
        val groupID =  preferenceManager.getGroupIndexHome()
        setRadioGroupOrderChildAt(groupID,binding.rgGroupBy)
        val orderID =  preferenceManager.getOrderIndexHome()
        setRadioGroupOrderChildAt(orderID,binding.rgOrder)
        binding.ok.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Saving indexOfChild positions lets the next show() restore the same buttons
                // through getChildAt.
                preferenceManager.setOrderIndexHome(  binding.rgOrder.indexOfChild(binding.root.findViewById(binding.rgOrder.checkedRadioButtonId)))
                preferenceManager.setGroupIndexHome( binding.rgGroupBy.indexOfChild(binding.root.findViewById(binding.rgGroupBy.checkedRadioButtonId)))
                val orderRadioButtonId =  binding.rgOrder.checkedRadioButtonId
                // show() checks a button in each group first, so checkedRadioButtonId names one of
                // them when OK is tapped.
                val orderRadioButton = binding.root.findViewById<RadioButton>(orderRadioButtonId)
                val groupRadioButtonId =  binding.rgGroupBy.checkedRadioButtonId
                val groupRadioButton = binding.root.findViewById<RadioButton>(groupRadioButtonId)
                var  orderRadioButtonText =  orderRadioButton.text.toString()
                // A trimmed label other than exactly "Descending" stores "ASC".
                if (orderRadioButtonText.trim() == "Descending"){
                    preferenceManager.setOrderBYHome("DESC")
                }else{
                    preferenceManager.setOrderBYHome("ASC")
                }
                preferenceManager.setGroupbyhome(groupRadioButton.text.toString().trim())
                // Runs after every preference write, so the listener can read the saved values. It
                // gets the button labels rather than the keywords.
                listener.onGroupBySelected(orderRadioButton.text.toString().trim(), groupRadioButton.text.toString().trim())
                alertDialog.dismiss()


            }

        })
        binding.cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertDialog.dismiss()
            }
        })
        val alertDialogBuilder =  AlertDialog.Builder(context)
            .setView(binding.root)
        // Assigned before the dialog is shown, so the dismiss calls in both click listeners find
        // it set.
        alertDialog =  alertDialogBuilder.create()
        alertDialog.show()

    }

    private fun setRadioGroupOrderChildAt(orderID: Int, group: RadioGroup) {
        val order = group.getChildAt(orderID) as RadioButton
        order.isChecked = true

    }

}
