package unnamed

import com.lorvaria.home.viewmodel.HomeViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 内部扫描回调：处理进度更新和完成状态。
 */
class WidgetScanCallback(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val widget: WidgetData
) : GarbageFinder.ScanListener {

    @Synchronized override fun addFound(size: Long) {
        viewModel.isScanning = true
        viewModel.scannedSize += size
        val (num, unit) = SizeFormatter.formatSize(viewModel.scannedSize)
        widget.setState(WidgetData.STATE_SCANNING)

        if (viewModel.isIntervalPassed(
                AppEnvironment.getInstance().getLastCleanTime(), 600000L)
        ) {
            widget.setSize(viewModel.scannedSize)
            widget.setSizeText(num + unit)
        } else {
            widget.setSize(0L)
            widget.setSizeText("0B")
        }

        // 保存及发事件
        PrefsStore.putString("WIDGET_SCAN_SIZE", num)
        PrefsStore.putString("WIDGET_SCAN_UNIT", unit)
        EventBus.getDefault().post(WidgetUpdateEvent(widget.getSizeText()))
        viewModel.widgetLiveData.postValue(widget)
    }

    override fun onScanFinished() {
        if (viewModel.scannedSize == 0L) {
            viewModel.postEmptyResult(widget)
        } else {
            val (num, unit) = SizeFormatter.formatSize(viewModel.scannedSize)
            widget.setSize(viewModel.scannedSize)
            widget.setSizeText(num + unit)
            val state = if (viewModel.isIntervalPassed(
                    AppEnvironment.getInstance().getLastCleanTime(), 600000L)
            ) WidgetData.STATE_CAN_CLEAN else WidgetData.STATE_CLEANED
            val newWidget = WidgetData(
                widget.getSize(),
                state,
                "",
                widget.getSizeText(),
                null
            )
            PrefsStore.putString("WIDGET_SCAN_SIZE", num)
            PrefsStore.putString("WIDGET_SCAN_UNIT", unit)
            EventBus.getDefault().post(WidgetUpdateEvent(widget.getSizeText()))
            viewModel.widgetLiveData.postValue(newWidget)
            viewModel.isScanning = false
        }
    }

    override fun addPath(path: String) { /* no-op */ }
    override fun onPause() { /* no-op */ }
    override fun addChecked(interval: Long) { /* no-op */ }
    override fun onStart(offset: Int) { /* no-op */ }
}
