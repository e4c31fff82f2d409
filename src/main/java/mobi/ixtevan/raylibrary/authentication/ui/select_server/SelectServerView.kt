/*
 * Shows a debug settings panel that reads every value from viewModel.state and sends every user
 * change back as a SelectServerViewModel event, so the only state the view keeps itself is the
 * scroll position and the arrow animation. The server is chosen from a dropdown of urlOptions,
 * each labelled by its runtime class name. When hasCustomUrl is set, text fields are generated by
 * reflection over the RayUrls properties, and each edit rebuilds a whole RayUrls.Custom. Domain
 * ID, tenant ID and the OAuth checkbox are forwarded as events too. Save sends SaveClicked, and
 * restart is invoked only after state reports isApplied.
 */
package mobi.ixtevan.raylibrary.authentication.ui.select_server

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.reflect.full.memberProperties
import mobi.ixtevan.raylibrary.authentication.model.RayUrls

/**
 * onDismiss is called only by the Close button, and restart is called only by the effect that
 * watches isApplied, so the caller decides what closing and restarting mean.
 */
@Composable
fun SelectServerView(
    viewModel: SelectServerViewModel,
    onDismiss: () -> Unit,
    restart: () -> Unit
) {
    // The effect is keyed on isApplied, so it runs on first composition and again each time the
    // flag changes. The inner check keeps a false value from triggering restart, and a flag that
    // is already true on first composition restarts at once.
    LaunchedEffect(viewModel.state.value.isApplied) {
        if (viewModel.state.value.isApplied) {
            restart()
        }
    }

    // The column scrolls because the generated custom URL fields can make the panel taller than
    // the screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        Text(
            text = "RAY Debug Settings",
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            style = MaterialTheme.typography.headlineSmall.copy(color = MaterialTheme.colorScheme.primary),
            textAlign = TextAlign.Left
        )

        // Server selection dropdown
        Box(
            modifier = Modifier.padding(vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // 540 degrees is one and a half turns, so the open arrow comes to rest pointing up
            // (540 mod 360 = 180) and spins back to 0 when the picker closes.
            val rotationState = animateFloatAsState(if (viewModel.state.value.showPicker) 540f else 0f)

            // The whole row is the click target, and it only sends TogglePicker, so whether the
            // menu is open lives solely in showPicker.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp))
                    .clickable { viewModel.onEvent(SelectServerViewModel.Events.TogglePicker) }
                    .border(1.dp, Color.Gray.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is the Kotlin class simple name of the current url, so a Custom value
                // always reads "Custom" whatever its fields hold. A class with no simple name,
                // such as an anonymous one, shows "Unknown".
                Text(
                    text = viewModel.state.value.url::class.simpleName ?: "Unknown",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = "Dropdown Arrow",
                    modifier = Modifier.rotate(rotationState.value),
                    tint = Color.Gray
                )
            }

            // onDismissRequest reuses TogglePicker, so an outside tap closes the menu by flipping
            // showPicker rather than by setting it false.
            DropdownMenu(
                expanded = viewModel.state.value.showPicker,
                onDismissRequest = { viewModel.onEvent(SelectServerViewModel.Events.TogglePicker) },
                modifier = Modifier.fillMaxWidth(0.6f),
                shape = RoundedCornerShape(8.dp)
            ) {
                // Picking an option only sends UrlChanged with that instance, and this view sends
                // no TogglePicker on a pick.
                viewModel.state.value.urlOptions.forEach { rayUrls ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                viewModel.onEvent(
                                    SelectServerViewModel.Events.UrlChanged(
                                        rayUrls
                                    )
                                )
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Options use the same class-name labelling as the header, so two options
                        // of the same class would look identical.
                        Text(
                            text = rayUrls::class.simpleName ?: "Unknown",
                            modifier = Modifier.padding(16.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }

        // Custom URL fields
        if (viewModel.state.value.hasCustomUrl) {
            // Fields come from the declared member properties of RayUrls, skipping any whose name
            // contains "xmpp". Every remaining property must hold a String, because its value is
            // read with an as cast.
            RayUrls::class.memberProperties
                .filterNot { it.name.contains("xmpp") }
                .forEach { property ->
                    val value = property.get(viewModel.state.value.url) as String
                    // The field always shows what state holds, so typed text appears only once the
                    // view model stores the new url. Edits act only while the url is
                    // RayUrls.Custom, and for any other variant the input is dropped.
                    TextField(
                        value = value,
                        onValueChange = { updatedValue ->
                            if (viewModel.state.value.url is RayUrls.Custom) {
                                // This rebuilds a name-to-value map of all the non-xmpp
                                // properties, with updatedValue replacing the edited one. For
                                // example, typing "x" into gatewayUrl gives a map with gatewayUrl
                                // = "x" and the current values for the others.
                                val properties = RayUrls::class.memberProperties
                                    .filterNot { it.name.contains("xmpp") }
                                    .associate {
                                        if (property.name == it.name) {
                                            it.name to updatedValue
                                        } else {
                                            // Unedited properties are read from the current url,
                                            // so one keystroke never clears the other fields.
                                            it.name to (it.get(viewModel.state.value.url) as String)
                                        }
                                    }
                                // Custom is built from the map by literal property names. A key
                                // missing from the map falls back to an empty string, so these
                                // names must match the RayUrls property names exactly.
                                viewModel.onEvent(
                                    SelectServerViewModel.Events.UrlChanged(
                                        RayUrls.Custom(
                                            mainUrl = properties["mainUrl"] ?: "",
                                            subscriptionUrl = properties["subscriptionUrl"] ?: "",
                                            gatewayUrl = properties["gatewayUrl"] ?: "",
                                            authenticationUrl = properties["authenticationUrl"]
                                                ?: ""
                                        )
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        label = {
                            Text(property.name.replaceFirstChar { it.uppercase() })
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        shape = RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                }
        }

        // Domain ID and Tenant ID fields
        TextField(
            value = viewModel.state.value.domainID,
            onValueChange = {
                viewModel.onEvent(
                    SelectServerViewModel.Events.DomainIDChanged(
                        it
                    )
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            label = { Text("Domain ID") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            shape = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        )

        // Unlike Domain ID, this field sets no keyboard type, so the default text keyboard
        // appears. Both ID fields forward the raw text with no checks here.
        TextField(
            value = viewModel.state.value.tenantID,
            onValueChange = {
                viewModel.onEvent(
                    SelectServerViewModel.Events.TenantIDChanged(
                        it
                    )
                )
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Tenant ID") },
            shape = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        )

        // OAuth toggle
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp))
                .border(1.dp, Color.Gray.copy(alpha = 0.3f), RoundedCornerShape(8.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new checked value passed to onCheckedChange is ignored and a toggle event is
            // sent instead, so the box reflects shouldUseOAuth only after the view model flips it.
            Checkbox(
                checked = viewModel.state.value.shouldUseOAuth,
                onCheckedChange = { viewModel.onEvent(SelectServerViewModel.Events.ToggleShouldUseOAuth) }
            )
            Text("Should Use OAuth")
        }

        // Buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Close calls onDismiss directly and sends no event, so this view does not apply
            // pending edits when closing.
            Button(
                onClick = onDismiss,
                colors = ButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.error,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = MaterialTheme.colorScheme.error.copy(alpha = 0.5f)
                ),
                contentPadding = PaddingValues(vertical = 8.dp)
            ) {
                Text("Close")
            }

            // The weighted spacer takes the free width, which pushes Save to the far end of the
            // row from Close.
            Spacer(modifier = Modifier.weight(1f))

            // Save only sends SaveClicked. Any restart follows later through the isApplied effect
            // at the top, not from this click.
            Button(
                onClick = { viewModel.onEvent(SelectServerViewModel.Events.SaveClicked) },
                colors = ButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                ),
                contentPadding = PaddingValues(vertical = 8.dp)
            ) {
                Text("Save")
            }
        }
    }
}
