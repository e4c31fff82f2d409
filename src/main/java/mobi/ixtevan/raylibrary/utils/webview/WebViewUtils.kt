/*
 * Shows HTML text in a WebView and keeps the WebView clear of the soft keyboard.
 * adaptToKeyboardChanges registers a layout listener on the activity's root view that sets the
 * WebView's bottom margin from the keyboard height, less the navigation bar heights.
 * injectHtmlTextToWebView resolves theme colours to hex and passes them to processHtml. It then
 * loads the returned page and hands every link tap to an external ACTION_VIEW intent. processHtml
 * turns bare URLs, www addresses, emails and phone numbers into anchors, then wraps the body in a
 * page whose style sheet forces colours and sizes.
 */
package mobi.ixtevan.raylibrary.utils.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import kotlin.text.Regex
import kotlin.text.RegexOption

import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.kotlin.getSystemNavigationBarHeight

import org.jsoup.Jsoup

/**
 * Adapts the WebView's bottom margin to accommodate keyboard changes.
 * */
fun WebView.adaptToKeyboardChanges(activity: Activity) {
    // Both heights are read once, when the listener is registered, and are later subtracted from
    // every keyboard height.
    val bottomNavViewHeight =
        if (activity is MainActivity) MainActivity.bottomNavigationHeight else 0
    val systemNavBarHeight =
        activity.getSystemNavigationBarHeight()

    val rootView = activity.window.decorView.rootView
    rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        // Read once as the listener is built, so it is the full-height baseline that each visible
        // frame is compared against.
        private val screenHeight = rootView.height
        private var lastKeyboardHeight: Int = 0

        override fun onGlobalLayout() {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeightCurrent = rect.height()

            // Example: a 2000 px baseline and a 1200 px visible frame give 800, above the 300 px
            // threshold, so 800 counts as the keyboard; a 100 px gap counts as 0.
            val keyboardHeight = (screenHeight - screenHeightCurrent).let { height ->
                // Keyboard is shown if height of keyboard is more than 15% of screen height
                if ((height > (screenHeight * 0.15))) height
                else 0
            }

            // Acting only on a change also keeps the layout pass that the new margin triggers from
            // applying it again.
            if (keyboardHeight != lastKeyboardHeight) {
                lastKeyboardHeight = keyboardHeight

                val wvParentLayoutParams = this@adaptToKeyboardChanges.layoutParams as ViewGroup.MarginLayoutParams
                // With an 800 px keyboard, a 150 px bottom navigation and a 100 px system bar the
                // margin becomes 550; when the keyboard closes it drops back to 0.
                val keyboardHeightAdjusted = keyboardHeight - bottomNavViewHeight - systemNavBarHeight
                wvParentLayoutParams.bottomMargin = if (keyboardHeight > 0) keyboardHeightAdjusted else 0

                this@adaptToKeyboardChanges.scrollBy(0, wvParentLayoutParams.bottomMargin)
                // Reassigning the params object is what makes the view pick up the changed margin
                // on its next layout.
                this@adaptToKeyboardChanges.layoutParams = wvParentLayoutParams
            }
        }
    })
}

fun injectHtmlTextToWebView(
    context: Context,
    webView: WebView,
    htmlText: String?,
    @AttrRes colorResId: Int = R.attr.colorOnSurface,
    @AttrRes linkResId: Int = android.R.attr.textColorLink,
    fontFamily: String? = null,
    textSizePx: Int = 15
) {
    // Null or blank text hides the WebView and loads nothing.
    if (htmlText == null || htmlText.isBlank()) {
        webView.visibility = View.GONE
        return
    }

    // Masking drops the alpha byte, so 0xFF336699 becomes "#336699" and the page colours are
    // always opaque.
    fun Int.toHex(): String = String.format("#%06X", this and 0xFFFFFF)

    // Get attr color and hex value
    val typedValue = TypedValue()
    context.theme.resolveAttribute(colorResId, typedValue, true)
    // The text colour comes from the resource the attribute resolves to, while the link colour
    // below is read from the resolved value itself.
    val colorFromAttr = ContextCompat.getColor(context, typedValue.resourceId)
    val colorHex = colorFromAttr.toHex()

    // Get attr color for links and hex value
    context.theme.resolveAttribute(linkResId, typedValue, true)
    val linkColor = typedValue.data
    val linkColorHex = linkColor.toHex()

    val htmlData = processHtml(
        htmlContent = htmlText,
        colorHex = colorHex,
        textSizePx = textSizePx,
        fontFamily = fontFamily,
        linkColorHex = linkColorHex
    )

    webView.apply {
        // Make the WebView visible and set transparent background
        visibility = View.VISIBLE
        setBackgroundColor(Color.TRANSPARENT)

        settings.domStorageEnabled = true
        loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)

        // For links to be opened in device's browser
        webViewClient = object : WebViewClient() {
            @SuppressLint("QueryPermissionsNeeded")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Each link the page opens is handed to whichever app handles ACTION_VIEW for that
                // URI; if none does, a toast is shown instead.
                val stringUrl: String = request?.url.toString()
                val webpage: Uri = stringUrl.toUri()
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.not_provided), Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
                // Returning true stops the WebView from navigating itself, whether or not another
                // app took the link.
                return true
            }
        }
    }
}

fun processHtml(
    htmlContent: String,
    colorHex: String,
    textSizePx: Int,
    fontFamily: String?,
    linkColorHex: String,
): String {
    val doc = Jsoup.parse(htmlContent)

    // Regex patterns for matching various formats
    val urlRegex = Regex(
        "\\b(https?|ftp):\\/\\/[-A-Z0-9+&@#\\/%?=~_|!:,.;]*[-A-Z0-9+&@#\\/%=~_|]",
        RegexOption.IGNORE_CASE
    )
    val wwwRegex = Regex("(^|[^\\/f])(www\\.[\\S]+)", RegexOption.IGNORE_CASE)
    val emailRegex = Regex(
        "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}",
        RegexOption.IGNORE_CASE
    )
    // Each of the five digit groups takes one digit or more, so any run of five digits or more
    // matches; it is run on text alone, outside the links that the earlier replacements inserted.
    val phoneRegex =
        Regex("(\\+?\\d{1,4}?[\\s-]?\\(?\\d{1,4}?\\)?[\\s-]?\\d{1,4}[\\s-]?\\d{1,4}[\\s-]?\\d{1,9})")

    // A link inserted by an earlier replacement, which the later ones leave as it is.
    val insertedLinkRegex = Regex("<a [^>]*>.*?</a>")
    // Splitting on inserted anchors gives one more text piece than there are anchors, so an extra
    // empty entry is added to the anchor list and zip pairs every piece. The regex runs on the
    // pieces only, and each anchor is rejoined unchanged. Example: "a <a..>x</a> b" splits into "a
    // " and " b".
    fun String.replaceOutsideLinks(regex: Regex, transform: (MatchResult) -> CharSequence): String =
        insertedLinkRegex.split(this)
            .zip(insertedLinkRegex.findAll(this).map { it.value }.toList() + "")
            .joinToString("") { (text, link) -> text.replace(regex, transform) + link }


    // Process each element's own text, so its tags and attributes are left as they are
    doc.body().select("*").forEach { element ->
        // Convert it to anchor tag if it is a url, or email, or phone.
        if (element.html()
                .isNotEmpty() && element.select("a").isEmpty()
        ) {
            // Elements with no inner HTML, or with an <a> anywhere inside, are skipped; for the
            // rest only direct text children are rewritten, their text taken in its HTML-escaped
            // form.
            element.textNodes().forEach { textNode ->
                val text = textNode.outerHtml()
                // URLs go first with a plain replace, since no anchors exist yet; each later pass
                // skips the anchors made before it.
                val processedText = text
                    // Replace URLs with <a> tags
                    .replace(urlRegex) { matchResult ->
                        "<a href=\"${matchResult.value}\" target=\"_blank\">${matchResult.value}</a>"
                    }
                    // Replace 'www.' addresses with <a> tags
                    .replaceOutsideLinks(wwwRegex) { matchResult ->
                        "${matchResult.groupValues[1]}<a href=\"http://${matchResult.groupValues[2]}\" target=\"_blank\">${matchResult.groupValues[2]}</a>"
                    }
                    // Replace emails with <a> tags
                    .replaceOutsideLinks(emailRegex) { matchResult ->
                        "<a href=\"mailto:${matchResult.value}\">${matchResult.value}</a>"
                    }
                    // Replace phones with <a> tags
                    .replaceOutsideLinks(phoneRegex) { matchResult ->
                        "<a href=\"tel:${matchResult.value}\">${matchResult.value}</a>"
                    }

                // before() parses the rewritten string as HTML, so the new anchors become real
                // elements beside the original node, which is then removed; unchanged nodes stay
                // in place.
                if (processedText != text) {
                    textNode.before(processedText)
                    textNode.remove()
                }
            }
        }
    }

    // Different font sizes for different tags (adjust as needed)
    val h1FontSizePx = textSizePx * 2.29
    // With the default 15 px base the six heading sizes come to about 34.4, 25.7, 20.1, 17.1, 14.3
    // and 11.6 px.
    val h2FontSizePx = textSizePx * 1.71
    val h3FontSizePx = textSizePx * 1.34
    val h4FontSizePx = textSizePx * 1.14
    val h5FontSizePx = textSizePx * 0.95
    val h6FontSizePx = textSizePx * 0.77

    // A null font family leaves that rule out of the style sheet.
    val fontFamilyCss =
        fontFamily?.let { "font-family: $it !important;" }
            ?: ""
    // Every rule is !important, so it wins over styles in the source HTML, inline ones included.
    // Only the parsed body is inserted, and heading and anchor rules override the catch-all rule
    // for those tags.
    return """
            <!DOC TYPE html>
            <html>
            <head>
                <style>
                    * {
                        color: $colorHex !important;
                        font-size: ${textSizePx}px !important;
                        $fontFamilyCss                
                        background-color: transparent !important;
                    }
                    html, body {
                        margin: 0 !important;
                        padding: 0 !important;
                    }
                    h1 {
                        font-size: ${h1FontSizePx}px !important;
                    }
                    h2 {
                        font-size: ${h2FontSizePx}px !important;
                    }
                    h3 {
                        font-size: ${h3FontSizePx}px !important;
                    }
                    h4 {
                        font-size: ${h4FontSizePx}px !important;
                    }  
                    h5 {
                        font-size: ${h5FontSizePx}px !important;
                    }
                    h6 {
                        font-size: ${h6FontSizePx}px !important;
                    }                                                                                                  
                    a {
                        color: $linkColorHex !important;
                    }
                </style>
            </head>
            <body>
                ${doc.body().html()}
            </body>
            </html>
        """.trimIndent()
}
