/*
 * Lets the user pick a sort direction and a grouping from two radio groups and saves both through
 * PreferenceManager. show() first checks the radio buttons at the saved indices, so the dialog
 * opens on the last choice. OK stores the new child indices, an order keyword and the group label,
 * then reports the two trimmed labels to the GroupByListener before dismissing. Cancel dismisses
 * without writing anything.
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
import com.example.gallery.databinding.FragmentOderDialogBinding
import com.example.gallery.listener.GroupByListener
import com.example.gallery.util.PreferenceManager

class OderDialog(val context: Context,val listener: GroupByListener) {

    private val preferenceManager =  PreferenceManager(context)
    private lateinit var  alertDialog: AlertDialog
    private lateinit var binding :FragmentOderDialogBinding

    fun show(){
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.fragment_oder_dialog,
                null,
                false
            )
       // Stored values are child positions, and setRadioGroupOrderChildAt needs each to point at a
       // RadioButton child of its group.
       val groupID =  preferenceManager.getGroupIndex()
        setRadioGroupOrderChildAt(groupID,binding.rgGroupBy)
       val orderID =  preferenceManager.getOrderIndex()
        setRadioGroupOrderChildAt(orderID,binding.rgOrder)
        binding.ok.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // indexOfChild gives the position that getChildAt uses on the next show(), so the
                // stored index leads back to the same button.
                preferenceManager.setOrderIndex(  binding.rgOrder.indexOfChild(binding.root.findViewById(binding.rgOrder.checkedRadioButtonId)))
                preferenceManager.setGroupIndex( binding.rgGroupBy.indexOfChild(binding.root.findViewById(binding.rgGroupBy.checkedRadioButtonId)))
                val orderRadioButtonId =  binding.rgOrder.checkedRadioButtonId
                val orderRadioButton = binding.root.findViewById<RadioButton>(orderRadioButtonId)
                val groupRadioButtonId =  binding.rgGroupBy.checkedRadioButtonId
                val groupRadioButton = binding.root.findViewById<RadioButton>(groupRadioButtonId)
                val  orderRadioButtonText =  orderRadioButton.text.toString()
                // Only a label that is exactly "Descending" after trimming maps to "DESC", and
                // every other label stores "ASC".
                if (orderRadioButtonText.trim() == "Descending"){
                    preferenceManager.setOrderBY("DESC")
                }else{
                    preferenceManager.setOrderBY("ASC")
                }
                preferenceManager.setGroupBY(groupRadioButton.text.toString().trim())
                // Preferences are written before this call, so a listener that reads them sees the
                // new choice. It receives the button labels, not "DESC" or "ASC".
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
        // Assigned after the click listeners are set, which works because they can only fire once
        // the dialog is shown.
        alertDialog =  alertDialogBuilder.create()
        alertDialog.show()



    }

    private fun setRadioGroupOrderChildAt(orderID: Int,group:RadioGroup) {
        // getChildAt returns null for an index out of range, and the cast then throws, so a bad
        // stored index makes show() fail.
        val order = group.getChildAt(orderID) as RadioButton
        order.isChecked = true

    }
}
