package app.update2

/** Where the app update stands; [UpdateManager.state] holds the current one. */
interface UpdateState

/** No update is being downloaded or installed. */
object IdleState : UpdateState {
    override fun toString() = "Idle"
}

/** An install session waits for the installer's answer. */
object PendingState : UpdateState {
    override fun toString() = "Pending"
}

/** The update is downloaded and verified, ready to install. */
object InstallState : UpdateState {
    override fun toString() = "Install"
}

/** The system installer was opened with the downloaded APK. */
object InstallerOpenedState : UpdateState {
    override fun toString() = "InstallerOpened"
}

/** The settings page that allows installing unknown apps was opened. */
object PermissionState : UpdateState {
    override fun toString() = "Permission"
}
