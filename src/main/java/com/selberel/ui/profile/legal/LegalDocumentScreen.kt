/*
 * Shows one legal document whose title and rich-text body arrive ready-made in a
 * LegalScreenUiState. The screen only wires back navigation and hands drawing to
 * LegalDocumentView. The preview builds a sample state from a plain title and a rich-text string.
 */
package com.selberel.ui.profile.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.ui.profile.legal.document.LegalDocumentView
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

/**
 * The screen loads nothing itself: the caller must pass a complete LegalScreenUiState, for example
 * the one carried by LegalEvent.OnLegalMenuCardClicked.
 */
@LegalNavGraph
@Composable
fun LegalDocumentScreen (
    navigator: DestinationsNavigator,
    legalScreenUiState: LegalScreenUiState,
){
    // remember, keyed on the navigator, keeps the same lambda instance across recompositions, so
    // LegalDocumentView gets a stable argument. A new navigator instance produces a new lambda.
    val onBack: () -> Unit = remember(navigator) {
        {
            // Pops one entry, returning to whichever screen opened this document.
            navigator.popBackStack()
        }
    }
    // All layout and rendering of the title and body happen inside LegalDocumentView.
    LegalDocumentView(legalScreenUiState,onBack)
}

/**
 * Preview only: the sample state uses a fixed title and body instead of live content.
 */
@Preview
@Composable
fun LegalDocumentScreenPreview(){
    // The body is the map-style text form of a rich-text tree: a document node holding headings,
    // paragraphs and an unordered list of list items, down to text nodes with marks such as bold.
    // toRichTextInfo turns it into the type the state expects.
    LegalScreenUiState(
        "Privacy Policy".toTextInfo(),
        """{data={}, content=[{data={}, content=[{data={}, marks=[], value=What is the SelbeRel Club Warranty?, nodeType=text}], nodeType=heading-3}, {data={}, content=[{data={}, marks=[], value=How SelbeRel works to get you a smile you’ll love
, nodeType=text}], nodeType=heading-4}, {data={}, content=[{data={}, marks=[], value=SelbeRel has created over 1 million  smiles and counting. Here's how our customers get a straighter smile in 4–6 months: , nodeType=text}], nodeType=paragraph}, {data={}, content=[{data={}, marks=[], value=Each customer receives a 3D treatment plan that shows how their teeth will move, month by month, when wearing SelbeRel aligners as directed. And as a member of the Club, if at the end of your plan you don’t love your smile, our Club Warranty is here to help you out.
, nodeType=text}], nodeType=paragraph}, {data={}, content=[{data={}, marks=[], value=How does the Club Warranty work?
, nodeType=text}], nodeType=heading-4}, {data={}, content=[{data={}, marks=[], value=All Club members can preview their treatment plans before their aligners are put into production to ensure 100% new smile approval. After purchasing, they can expect aligner delivery in about 4–5 weeks. Within the first 30 days, if a Club member is not happy for any reason, they can return their unused custom-made SelbeRel aligners. All payments made for the aligners and payment for an impression kit, if applicable, will be refunded. The 30-day time period begins the day the aligners are delivered., nodeType=text}], nodeType=paragraph}, {data={}, content=[{data={}, marks=[], value=If a Club member has followed the guidelines exactly, but hasn't achieved their desired smile at the end of their plan, they should contact us. We'll make sure their state-licensed dentist or orthodontist looks into their case to determine if they need a Touch-up. Customers could be eligible for a Touch-up if:
, nodeType=text}], nodeType=paragraph}, {data={}, content=[{data={}, content=[{data={}, content=[{data={}, marks=[], value=They wear the aligners exactly as prescribed
, nodeType=text}], nodeType=paragraph}], nodeType=list-item}, {data={}, content=[{data={}, content=[{data={}, marks=[], value=They register the aligners online or through the app, nodeType=text}], nodeType=paragraph}], nodeType=list-item}, {data={}, content=[{data={}, content=[{data={}, marks=[], value=They respond to virtual check-ins from their doctor, nodeType=text}], nodeType=paragraph}], nodeType=list-item}], nodeType=unordered-list}, {data={}, content=[{data={}, marks=[], value=If your Touch-up is approved, you may be eligible for additional aligners to continue their smile journey. , nodeType=text}, {data={}, marks=[{type=bold}], value=Don’t forget:, nodeType=text}, {data={}, marks=[], value= Reach out to us within 30 days of completing a treatment plan for the Club Warranty to remain valid.
, nodeType=text}], nodeType=paragraph}], nodeType=document}""".toRichTextInfo(),
    )
}
