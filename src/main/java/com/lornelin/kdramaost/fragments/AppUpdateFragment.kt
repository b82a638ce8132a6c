package com.lornelin.kdramaost.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.AppUpdateBinding
import app.nav.args.AppUpdateFragmentArgs
import app.viewmodel.ApiViewModelFactory
import app.viewmodel.Resource
import app.viewmodel2.AppUpdateViewModel
import com.lornelin.kdramaost.data.AppUpdate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Update / maintenance dialog (destination appUpdateFragment, argument "appUpdate"), opened by
 * MainActivity when maintenance is 1 or a newer version code than 9 is reported. While
 * maintenance or a forced update is set it cannot be cancelled.
 */
class AppUpdateFragment : DialogFragment() {

    /**
     * The dialog's buttons (UpdateDialogClickListener): dismiss ("later", shown only for an update
     * that is not forced), retry while in maintenance, update otherwise.
     */
    interface UpdateDialogListener {
        fun dismiss()
        fun onMaintenanceClick()
        fun onUpdateClick()
    }

    private lateinit var binding: AppUpdateBinding
    /**
     * The this@ qualifier is needed because a bare dismiss() inside the object would call the
     * object's own dismiss and recurse.
     */
    private val listener = object : UpdateDialogListener {
        override fun dismiss() = this@AppUpdateFragment.dismiss()
        override fun onMaintenanceClick() = this@AppUpdateFragment.onMaintenanceClick()
        override fun onUpdateClick() = this@AppUpdateFragment.onUpdateClick()
    }
    /**
     * The factory lambda runs on first access, so requireContext is called only then, while
     * attached.
     */
    private val appUpdateViewModel: AppUpdateViewModel by viewModels { ApiViewModelFactory(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppUpdateBinding.inflate(inflater, container, false)
        binding.setCallback(listener)
        binding.setLoading(false)
        // requireArguments throws if the dialog was opened without its "appUpdate" argument.
        showUpdate(AppUpdateFragmentArgs.fromBundle(requireArguments()).appUpdate)
        return binding.root
    }

    private fun showUpdate(appUpdate: AppUpdate) {
        binding.setAppUpdate(appUpdate)
        // E.g. maintenance 0 and forceUpdate 0 allow cancelling; either one equal to 1 blocks back
        // and outside taps.
        isCancelable = appUpdate.maintenance != 1 && appUpdate.forceUpdate != 1
    }

    /**
     * Opens the app's page in the store; without a store app nothing happens.
     */
    fun onUpdateClick() {
        // The market scheme is handled by a store app; with none installed startActivity throws
        // ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Checks again: closes when the maintenance is over and no newer version is reported (the
     * same test as MainActivity), else shows the new row. A failed check keeps the dialog.
     */
    fun onMaintenanceClick() {
        binding.setLoading(true)
        // Tied to the view's lifecycle, so the check is cancelled when the view is destroyed and
        // binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // first suspends until an emission is a Resource.Success; loading and error emissions
            // are skipped.
            val result = appUpdateViewModel.getUpdates().first { it is Resource.Success } as Resource.Success<AppUpdate>
            binding.setLoading(false)
            val update: AppUpdate? = result.data
            // E.g. maintenance 0 and versionCode 9 close the dialog; versionCode 10 shows the new
            // row; null data leaves the dialog as it was, loading cleared.
            if (update != null && update.maintenance != 1 && update.versionCode <= 9) {
                dismiss()
            } else if (update != null) {
                showUpdate(update)
            }
        }
    }
}
