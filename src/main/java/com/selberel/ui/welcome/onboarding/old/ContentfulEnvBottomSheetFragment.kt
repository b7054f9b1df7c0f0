/*
 * Bottom sheet for picking which content environment to load. It inflates its binding in onCreate,
 * fills the spinner with environment ids, and returns that binding from onCreateView. Pressing the
 * button maps the chosen id to an environment, re-initialises the client provider and asks the
 * view model to sync. It then closes once the view model reports that loading has finished.
 */
package com.selberel.ui.welcome.onboarding.old

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.selberel.ContentfulViewModel
import com.selberel.data.model.contentful.ClientProvider
import com.selberel.data.model.contentful.ContentfulEnvironment
import com.selberel.databinding.FragmentContentfulEnvBottomSheetBinding
import com.selberel.ui.base.BaseBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContentfulEnvBottomSheetFragment : BaseBottomSheetFragment(), OnEnvironmentSelected {

    private lateinit var binding: FragmentContentfulEnvBottomSheetBinding
    private var spinner: Spinner? = null

    /**
     * Set only between a selection and the next loaded signal, so load results that arrive before
     * the user chooses never close the sheet.
     */
    private var waitingForCompletion = false

    val contenfulViewModel by viewModel<ContentfulViewModel>()

    /**
     * Spinner order follows this array, so index 0, the stage id, is the default selection.
     */
    var environmentsList = arrayOf(
        ContentfulEnvironment.APP_STAGE.id,
        ContentfulEnvironment.MASTER.id,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in onCreateView because setAdapter and the observer both read
        // the binding before any view is requested.
        binding = FragmentContentfulEnvBottomSheetBinding.inflate(layoutInflater).apply {
            setEnvironmentBtn.setOnClickListener { onEnvironmentSelected() }
        }
        setAdapter()
        // Dismisses only when a load completes after a selection and clears the flag first, so
        // later loaded values do not dismiss again.
        contenfulViewModel.contentfulLoaded.observe(this) { isLoaded ->
            if (waitingForCompletion) {
                if (isLoaded) {
                    waitingForCompletion = false
                    dismiss()
                }
            }
        }
    }

    private fun setAdapter() {
        context?.let {
            //TODO:REPLACE DEFAULAT LAYOUT WITH CUSTOMIZED SPINNER UI
            ArrayAdapter<String>(it, android.R.layout.simple_spinner_item, environmentsList)
                .also { adapter ->
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.run {
                        this.spinnerEnvironments.adapter = adapter
                        // Passing false selects the first entry without animation.
                        this.spinnerEnvironments.setSelection(0, false)
                        this.spinnerEnvironments.prompt = "Select your contentful environment"
                        this.spinnerEnvironments.gravity = Gravity.CENTER
                        spinner = Spinner(it)
                        spinner?.id = NEW_SPINNER_ID
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onEnvironmentSelected() {
        // The selected id is upper-cased and compared with the enum constant names; any text that
        // matches neither falls back to MASTER.
        val environment = when (
            binding.run {
                    this.spinnerEnvironments.selectedItem.toString()
                        .uppercase()
                }
        ) {
            ContentfulEnvironment.APP_STAGE.name -> {
                ContentfulEnvironment.APP_STAGE
            }
            ContentfulEnvironment.MASTER.name -> {
                ContentfulEnvironment.MASTER
            }
            else -> {
                ContentfulEnvironment.MASTER
            }
        }

        // The provider is re-initialised before syncing, so the sync runs against the newly chosen
        // environment.
        ClientProvider.init(environment)
        // The flag is raised before the sync call, so a loaded signal sent during that call still
        // reaches the observer.
        waitingForCompletion = true
        contenfulViewModel.contentfulSync(true)
    }

    /**
     * Property initialisers run at construction, so this id is already set when onCreate calls
     * setAdapter.
     */
    final val NEW_SPINNER_ID = 1
}
