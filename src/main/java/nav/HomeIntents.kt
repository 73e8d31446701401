package nav

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Intents that bring this app back as the TV's Home. */
object HomeIntents {

    /**
     * A HOME intent for this app's home activity while this app is the default Home; otherwise the
     * app's plain launch intent, without the HOME category.
     */
    @JvmStatic
    fun homeIntent(context: Context): Intent {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolved = runCatching { context.packageManager.resolveActivity(home, 0)?.activityInfo }.getOrNull()
        if (resolved != null && resolved.packageName == context.packageName) {
            return home.setClassName(resolved.packageName, resolved.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** How many activities answer the HOME intent; an unreadable list counts as none. */
    @JvmStatic
    fun launchCount(context: Context): Int {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return runCatching { context.packageManager.queryIntentActivities(home, 0).size }.getOrDefault(0)
    }

    /** Whether [activity] may still start activities: it is neither finishing nor destroyed. */
    @JvmStatic
    fun canStartActivities(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
