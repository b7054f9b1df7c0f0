/*
 * Shows the aligner guide PDF for the user's case, with page buttons and a share action.
 * initFragment reads the case once and asks AlignerGuideViewModel to fetch the PDF into a storage
 * directory for the case's aligner type. Each Result on contentLiveData goes to handlePdfResponse,
 * which switches between the loader, the PDF and the error screen. showPdfFromFile stores the file
 * and sets isPDFShown, which stops further fetches and enables sharing. Page changes call
 * checkCurrentPage, which updates the previous and next buttons.
 */
package com.selberel.ui.support.alignerguide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selberel.R
import com.selberel.data.api.Result
import com.selberel.data.model.local.Cases
import com.selberel.data.utils.observeOnce
import com.selberel.databinding.FragmentAlignerGuideBinding
import com.selberel.ui.MainActivity
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.shared.viewmodels.CaseViewModel

import java.io.File

import org.koin.androidx.viewmodel.ext.android.viewModel

class AlignerGuideFragment : BaseFragment() {
    private val alignerGuideViewModel: AlignerGuideViewModel by viewModel()
    private val caseViewModel: CaseViewModel by viewModel()

    private lateinit var binding: FragmentAlignerGuideBinding

    /**
     * Assigned only in showPdfFromFile, and read by showShareSheet only after isPDFShown is true,
     * so it is always set before it is used.
     */
    private lateinit var alignerGuidePdfFile: File
    /**
     * Never reset in this class, so once a PDF has loaded, later initFragment calls do not fetch
     * it again.
     */
    private var isPDFShown = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlignerGuideBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        errorBarBinding = binding.errorBar
        offlineScreenBinding = binding.offlineScreen
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setIconNavigationBar(R.id.support_fragment)
        setUpToolbar(
            binding.toolbar.smileToolbar, showBackArrow = true
        )
        // The bottom navigation bar is hidden here and nothing in this class shows it again.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_nav_bar)?.visibility = View.GONE

        binding.btnShare.setOnClickListener {
            showShareSheet()
        }
        // Tied to the view's lifecycle, so every Result emitted while the view is active reaches
        // handlePdfResponse.
        alignerGuideViewModel.contentLiveData.observe(viewLifecycleOwner, this::handlePdfResponse)
    }

    override fun initFragment() {
        if (!isPDFShown) {
            // observeOnce takes only the first case value, so each call starts at most one fetch.
            caseViewModel.caseLiveData.observeOnce(this, this::getPdfFileFromUrl)
        }
    }

    override fun onBackPressed(): Boolean {
        // When opened from a deep link, back closes this activity and opens the support deep link
        // instead of popping the fragment.
        if (isFromDeepLink()) {
            activity?.finish()
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(context?.getString(R.string.deeplink_support))
            })
            return false
        }
        return super.onBackPressed()
    }

    private fun showShareSheet() {
        if (isPDFShown) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // The authority is the package name plus ".provider", for example "com.example"
            // becomes "com.example.provider"; getUriForFile needs a declared FileProvider with
            // that authority. If context is null, the stream extra is null.
            val uri = context?.let {
                val authority = it.applicationContext.packageName + PROVIDER_PATH
                FileProvider.getUriForFile(it, authority, alignerGuidePdfFile)
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content URI without storage access.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = INTENT_TYPE
            startActivity(shareIntent)
        }
    }

    private fun getPdfFileFromUrl(cases: Cases) {
        context?.also {
            alignerGuideViewModel.getPdfFile(getRootDirPath(it), cases.prescriptionAlignerType)
        }
    }

    /**
     * Prefers the first app-specific external files directory when external storage is mounted,
     * and otherwise uses internal filesDir.
     */
    private fun getRootDirPath(context: Context): String = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        ContextCompat.getExternalFilesDirs(
            context.applicationContext,
            null
        )[FIRST].absolutePath
    } else {
        context.applicationContext.filesDir.absolutePath
    }

    private fun handlePdfResponse(result: Result<File>) {
        // The loader is hidden after showPdfFromFile on Success and before the error screen on
        // Error.
        when (result) {
            is Result.Loading -> {
                showLoader(true)
            }
            is Result.Success -> {
                showPdfFromFile(result.data)
                showLoader(false)
            }
            is Result.Error -> {
                showLoader(false)
                // The error screen's content is looked up by a fixed id.
                showErrorOfflineScreen(
                    contentfulViewModel.fetchViewBasicById("5Yt21O8AVrIK1YiU8O9ctY")
                )
            }
        }
    }

    private fun showPdfFromFile(file: File) {
        isPDFShown = true
        alignerGuidePdfFile = file
        binding.run {
            toolbar.title.text = alignerGuideViewModel.alignerGuideTitle.value
            // Clears any document already loaded; the new file is loaded only when the view
            // reports that it is recycled.
            pdfView.recycle()
            if (pdfView.isRecycled) {
                offlineScreen.root.visibility = View.GONE
                pdfView.fromFile(file)
                    .password(null)
                    .defaultPage(FIRST)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .onPageChange { _, _ ->
                        checkCurrentPage()
                    }
                    .load()

                // These are initial button states; the onPageChange callback then corrects them
                // through checkCurrentPage.
                btnNextPage.setImageResource(R.drawable.ic_chevron_right_purple)
                btnPreviousPage.isEnabled = true

                btnPreviousPage.setOnClickListener {
                    // Going past either end is blocked by checkCurrentPage, which disables the
                    // button on the first and last page.
                    pdfView.jumpTo(pdfView.currentPage - 1)
                }

                btnNextPage.setOnClickListener {
                    pdfView.jumpTo(pdfView.currentPage + 1)
                }
            }
        }
    }


    private fun checkCurrentPage() {
        binding.run {
            // With pageCount 5, page 0 disables previous, page 4 disables next, and pages 1 to 3
            // enable both; a one-page PDF disables both buttons.
            when (pdfView.currentPage > FIRST) {
                true -> {
                    btnPreviousPage.setImageResource(R.drawable.ic_chevron_left_purple)
                    btnPreviousPage.isEnabled = true
                }
                false -> {
                    btnPreviousPage.setImageResource(R.drawable.ic_chevron_left_gray)
                    btnPreviousPage.isEnabled = false
                }
            }

            when (pdfView.currentPage < pdfView.pageCount - ONE) {
                true -> {
                    btnNextPage.setImageResource(R.drawable.ic_chevron_right_purple)
                    btnNextPage.isEnabled = true
                }
                false -> {
                    btnNextPage.setImageResource(R.drawable.ic_chevron_right_gray)
                    btnNextPage.isEnabled = false
                }
            }
        }
    }

    /**
     * Both branches hide the offline screen. INVISIBLE keeps the PDF and the buttons in the
     * layout, so nothing shifts while loading.
     */
    private fun showLoader(show: Boolean) {
        binding.run {
            if (show) {
                loader.root.visibility = View.VISIBLE
                offlineScreen.root.visibility = View.GONE
                pdfView.visibility = View.INVISIBLE
                pdfNavigationButtonsContainer.visibility = View.INVISIBLE
            } else {
                loader.root.visibility = View.INVISIBLE
                offlineScreen.root.visibility = View.GONE
                pdfView.visibility = View.VISIBLE
                pdfNavigationButtonsContainer.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private const val PROVIDER_PATH = ".provider"
        private const val FIRST = 0
        private const val ONE = 1

        private const val INTENT_TYPE = "application/pdf"

        fun newInstance() = AlignerGuideFragment()
    }
}
