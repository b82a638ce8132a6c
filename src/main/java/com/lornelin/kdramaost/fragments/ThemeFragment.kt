/*
 * Bottom-sheet dialog that shows theme options and marks the one passed in its arguments under
 * "THEME_VALUE". A click reports the choice as a string code to the ThemeCallBack stored under
 * "THEME_CALLBACK", then closes the sheet.
 */
package com.lornelin.kdramaost.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornelin.kdramaost.R
import app.databinding.FragmentThemeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

class ThemeFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: FragmentThemeBinding

    /**
     * Extends Serializable so an instance can be put into the fragment's arguments Bundle.
     */
    interface ThemeCallBack : Serializable {
        fun onThemeSelected(value: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            binding.setSelectedOption(it.getString("THEME_VALUE"))
        }
        binding.setClickHandler(this)
    }

    override fun onClick(view: View) {
        arguments?.let {
            val listener = it.getSerializable("THEME_CALLBACK") as ThemeCallBack
            // R.id.light maps to "0", R.id.dark to "1", and a click on any other view to "2".
            val theme = when (view.id) {
                R.id.light -> "0"
                R.id.dark -> "1"
                else -> "2"
            }
            listener.onThemeSelected(theme)
        }
        // Runs even when there are no arguments, so any click closes the sheet whether or not a
        // callback was told.
        dismiss()
    }
}
