package mobi.ixtevan.raylibrary.base;

/**
 * Base of the legacy community screens (group and community profiles, news details, surveys);
 * they behave as any RayBaseActivity.
 */
public abstract class DardashaActivity extends RayBaseActivity {
}
