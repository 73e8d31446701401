package app.wallpaper2

suspend fun refreshJob(forceRefresh: Boolean) {
    // The trigger is built from 0 and forceRefresh passes through unchanged.
    D3.z_2.e(C.b_2.E(RefreshTrigger(0)), DerivedStateRecord(forceRefresh, null))
}
