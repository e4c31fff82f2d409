/*
 * Shows a full-width editable text field for a free-text answer, up to 15 lines, with a
 * placeholder while empty; it keeps its own copy of the text and passes every edit to
 * onTextChanged.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun TextInputPoll(
    text: String,
    onTextChanged: (String) -> Unit,
) {

    // Keyed on text, so a changed text from the caller replaces local edits; the callback then
    // receives the value just stored.
    var value by remember(text) { mutableStateOf(text) }
    OutlinedTextField(
        value = value,
        onValueChange = {
            value = it
            onTextChanged(value)
        },
        modifier = Modifier
            .fillMaxWidth(),
        readOnly = false, // Keep it editable,
        placeholder = { Text(text = "Vul je antwoord in") },
        maxLines = 15
    )
}
