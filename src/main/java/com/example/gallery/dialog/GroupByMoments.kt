/*
 * Lets MomentsActivity choose a sort order and a grouping for moments. show pre-checks the
 * grouping radio group from the stored date pattern. OK writes the pattern back to
 * PreferenceManager.orderbymoments, then passes both selected buttons' trimmed labels to
 * onGroupBySelected. The grouping is stored as a date format pattern: "dd MMMM yyyy" for daily and
 * "MMMM yyyy" for any other choice.
 */
package com.example.gallery.dialog

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import com.example.gallery.R
import com.example.gallery.databinding.GroupByMomentsBinding
import com.example.gallery.ui.MomentsActivity
import com.example.gallery.util.PreferenceManager

class GroupByMoments(val context: MomentsActivity) {

    private lateinit var alertDialog: AlertDialog
    private lateinit var binding: GroupByMomentsBinding
    private val preferenceManager = PreferenceManager(context)

    fun show() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.group_by_moments, null, false
        )
        // The daily pattern checks child 0 and any other stored value checks child 1. rgOrder is
        // not preset, so it keeps its layout default.
        setRadioGroupOrderChildAt(if (preferenceManager.orderbymoments == "dd MMMM yyyy") 0 else 1, binding.rgGroupBy)
        with(binding) {
            ok.setOnClickListener {
                val selectedOrder = root.findViewById<RadioButton>(rgOrder.checkedRadioButtonId)
                val groupBy = root.findViewById<RadioButton>(rgGroupBy.checkedRadioButtonId)
                // Matches on the visible label, so any label other than exactly "Group by daily"
                // stores the monthly pattern.
                if(groupBy.text.toString().trim() == "Group by daily"){
                    preferenceManager.orderbymoments = "dd MMMM yyyy"
                } else {
                    preferenceManager.orderbymoments = "MMMM yyyy"
                }
                // The preference is written first, so the activity already sees the new pattern if
                // it reads it during this call.
                context.onGroupBySelected(
                    selectedOrder.text.toString().trim(),
                    groupBy.text.toString().trim()
                )
                alertDialog.dismiss()
            }
            cancel.setOnClickListener {
                alertDialog.dismiss()
            }
            with(AlertDialog.Builder(context)) {
                setView(binding.root)
                alertDialog = create()
                alertDialog.show()
            }
        }
    }


    /**
     * The child at index must be a RadioButton or the cast throws. Checking it makes it the
     * group's checked button.
     */
    private fun setRadioGroupOrderChildAt(index: Int, radioGroup: RadioGroup) {
        val radioButton = radioGroup.getChildAt(index) as RadioButton
        radioButton.isChecked = true
    }
}
