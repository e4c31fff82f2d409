/*
 * Decides whether a parsed bot message carries an openable model, and opens it. Both methods
 * switch on the message's style index. Styles 29 to 31 depend on data that parseModel filled in,
 * while 33 and 35 to 38 depend only on the raw model JSON string. isModelMessage checks the data
 * that openModelFromMessage later reads without checks, and openModelFromMessage routes each style
 * to a subscription screen, a visit, a lease or a notification target.
 */
package mobi.ixtevan.raylibrary.object.bot;

import android.content.Context;
import android.content.Intent;

import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment;

public class BotModelsHandler {
    private BotModelsHandler() {
    }

    /**
     * Returns false for a null message or any unlisted style; for example, a style-31 message
     * whose model id is -1 is not a model message.
     */
    public static boolean isModelMessage(BotMessage botMessage) {
        if (botMessage != null) {
            switch (botMessage.getIconIndex()) {
                case 30:
                case 31: {
                    return botMessage.getModelId() != -1;
                }
                case 29: {
                    return botMessage.getSubscriptionDetails() != null;
                }
                case 33:
                case 35:
                case 36:
                case 37:
                case 38: {
                    // Relies on getModelJSON being non-null, which parse ensures whenever the
                    // message JSON has a model key.
                    return !botMessage.getModelJSON().isEmpty();
                }
            }
        }
        return false;
    }

    public static void openModelFromMessage(Context context, BotMessage botMessage) {
        // Does nothing for a null context or message, or for a style with no case below.
        if (context == null || botMessage == null) return;
        switch (botMessage.getIconIndex()) {
            case 29: {
                Intent intent = new Intent(context, SubmittedSubscriptionActivity.class);
                // Style 29 reads the subscription details without a null check, which
                // isModelMessage covers for this style.
                intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, botMessage.getSubscriptionDetails().getId());
                intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_MODEL, botMessage.getSubscriptionDetails());
                context.startActivity(intent);
                break;
            }
            case 30: {
                VisitsManagementFragment.openVisit(context, botMessage.getModelId());
                break;
            }
            case 31: {
                LeaseManagementActivity.openLease(context, botMessage.getModelId());
                break;
            }
            case 33: {
                // Styles 33 and 35 to 38 differ only in the target string passed to
                // NotificationUtils along with the raw model JSON.
                NotificationUtils.openNotification(context, "feed", botMessage.getModelJSON());
                break;
            }
            case 35: {
                NotificationUtils.openNotification(context, "profiles", botMessage.getModelJSON());
                break;
            }
            case 36: {
                NotificationUtils.openNotification(context, "invoice", botMessage.getModelJSON());
                break;
            }
            case 37: {
                NotificationUtils.openNotification(context, "coworking", botMessage.getModelJSON());
                break;
            }
            case 38: {
                NotificationUtils.openNotification(context, "meter_reading", botMessage.getModelJSON());
                break;
            }
        }
    }
}
