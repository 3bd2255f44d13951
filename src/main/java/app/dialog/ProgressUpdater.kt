package app.dialog

/** The subtitle dialog's repeating progress tick (VideoCcDialog.progressUpdater). */
interface ProgressUpdater : Runnable
