/*
 * Binds Prize items into list rows whose look depends on status: 0 shows the full draw length as a
 * fixed day/hour/minute/second split, 1 runs a live countdown, and 2 shows the finished layout.
 * Each status-1 item keeps its own CountDownUtil timer. Every tick writes the remaining time into
 * whichever row shows that item at that moment. When the timer finishes, it sets status to 2 and
 * rebinds that row, which then takes the finished branch. destroyTimer cancels every item's timer
 * and clears it.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Prize
import com.bridalix.app.databinding.ItemPrizeBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.color
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.CountDownUtil
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.TimeParserHelper
import kotlin.math.abs

class PrizeAdapter : BaseQuickAdapter<Prize, BaseViewHolder>(R.layout.item_prize) {

    /**
     * Row click callback; while it is null, clicks do nothing.
     */
    var onClickListener: OnClickListener? = null
    override fun convert(holder: BaseViewHolder, item: Prize) {
        val binding = ItemPrizeBinding.bind(holder.itemView)
        binding.root.clickWithTrigger {
            onClickListener?.onItemClick(item)
        }
        // Only the first entry of imgUrlList is used as the cover image.
        ImageLoaderHelper.loadImage(context, item.imgUrlList[0].string(), binding.ivCover)
        binding.tvName.text = item.name
        binding.tvNum.text = "中奖名额" + item.getCount + "个"
        binding.tvPerson.text = "已有" + item.totalJoinCount + "人参与"
        // endTime is multiplied by 1000 before formatting, so it is held in seconds.
        binding.tvFinishTime.text = "开奖时间：" + DateUtils.timeToDate(item.endTime * 1000)
        // Each branch sets all six button and time-block visibilities, because a recycled row may
        // still carry another status's layout.
        when (item.status) {
            0 -> {
                binding.llRoot.setBackgroundColor(color(context, "#FFF7FDFF"))
                binding.tvName.setTextColor(color(context, R.color.text3))
                binding.tvNum.setBackgroundResource(R.drawable.shape_item_prize_num_finish)
                binding.btnDetailWait.visibility = true.toVisibility()
                binding.btnDetail.visibility = false.toVisibility()
                binding.btnDetailFinish.visibility = false.toVisibility()
                binding.llWaitTime.visibility = true.toVisibility()
                binding.llTime.visibility = false.toVisibility()
                binding.llFinishTime.visibility = false.toVisibility()
                // The waiting state shows the whole span between begin and end rather than the
                // time left: begin 1000 s and end 4600 s give 3,600,000 ms here. getTimeStep
                // receives item.times, whose first four entries are then shown as day, hour,
                // minute and second.
                TimeParserHelper.getTimeStep(
                    item.times,
                    abs(item.endTime * 1000L - item.beginTime * 1000)
                )
                binding.tvDayWait.text = string(item.times[0])
                binding.tvHourWait.text = string(item.times[1])
                binding.tvMinuteWait.text = string(item.times[2])
                binding.tvSecondWait.text = string(item.times[3])
            }
            1 -> {
                binding.llRoot.setBackgroundResource(R.drawable.shape_item_prize)
                binding.tvName.setTextColor(
                    color(
                        context,
                        "#FF653009"
                    )
                )
                binding.tvNum.setBackgroundResource(R.drawable.shape_item_prize_num)
                binding.btnDetailWait.visibility = false.toVisibility()
                binding.btnDetail.visibility = true.toVisibility()
                binding.btnDetailFinish.visibility = false.toVisibility()
                binding.llWaitTime.visibility = false.toVisibility()
                binding.llTime.visibility = true.toVisibility()
                binding.llFinishTime.visibility = false.toVisibility()
                // The timer lives on the item, not the holder, and is created only once. Rebinding
                // or scrolling the row back into view therefore does not restart it.
                if (item.countDownTimer == null) {
                    item.countDownTimer =
                        CountDownUtil.getCountDownTimer()
                    // Remaining time is measured from now, so a draw that has already ended
                    // finishes at once.
                    item.countDownTimer?.millisInFuture =
                        item.endTime * 1000 - DateUtils.currentTimeMillis()
                    // Each tick splits the remaining milliseconds into item.times, the same way
                    // the waiting branch does, before any row is updated.
                    item.countDownTimer?.tickDelegate = { millisUntilFinished ->
                        TimeParserHelper.getTimeStep(
                            item.times,
                            millisUntilFinished
                        )
                        // The row is looked up on each tick, because the holder first bound may show
                        // another item by now.
                        val row = recyclerViewOrNull?.findViewHolderForLayoutPosition(getItemPosition(item) + headerLayoutCount)
                            ?.let { ItemPrizeBinding.bind(it.itemView) }
                        row?.tvDay?.text = string(item.times[0])
                        row?.tvHour?.text = string(item.times[1])
                        row?.tvMinute?.text = string(item.times[2])
                        row?.tvSecond?.text = string(item.times[3])
                    }
                    // headerLayoutCount is added because getItemPosition counts data items only,
                    // while the RecyclerView position also counts header rows.
                    item.countDownTimer?.finishDelegate = {
                        //结束后 刷新该item(只会刷新自己)
                        item.status = 2
                        notifyItemChanged(getItemPosition(item) + headerLayoutCount)
                    }
                    item.countDownTimer?.start()
                }
            }
            2 -> {
                binding.llRoot.setBackgroundColor(color(context, "#FFF7F7F7"))
                binding.tvName.setTextColor(
                    color(
                        context,
                        R.color.text3
                    )
                )
                binding.tvNum.setBackgroundResource(R.drawable.shape_item_prize_num_finish)
                binding.btnDetailWait.visibility = false.toVisibility()
                binding.btnDetail.visibility = false.toVisibility()
                binding.btnDetailFinish.visibility = true.toVisibility()
                binding.llWaitTime.visibility = false.toVisibility()
                binding.llTime.visibility = false.toVisibility()
                binding.llFinishTime.visibility = true.toVisibility()
            }
        }
    }

    /**
     * After this runs, binding a status-1 item again builds a new timer that measures from the
     * current time.
     */
    fun destroyTimer() {
        for (prize in data) {
            prize.countDownTimer?.cancel()
            prize.countDownTimer = null
        }
    }

    /**
     * Passes the clicked Prize to the screen that owns the list.
     */
    interface OnClickListener {
        fun onItemClick(prize: Prize)
    }
}
