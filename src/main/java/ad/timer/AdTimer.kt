package ad.timer

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 名称： 启动定时任务器
 */
object AdTimer {
    /**
     * 使用线程池进行 管理定时任务的提交
     */
    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(10)

    var fullScreenLoading = false
    var rewardLoading = false
    var timerFlag = false

    /**
     * @param task          定时执行的任务
     * @param period        时间间隔 ； 执行一次 与 之后定时执行时 的时间间隔
     * @param initialDelay  从方法调用到首次执行
     * @param timeUnit      时间单位
     */
    fun schedule(
        task: Runnable,
        period: Long,
        initialDelay: Long = period,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ): ScheduledFuture<*> {
        // Fixed rate: a run that takes longer than the period delays the next one, never overlaps
        // it; the task repeats until the pool stops or its returned future is cancelled.
        return executor.scheduleAtFixedRate(task, initialDelay, period, timeUnit)
    }
}
