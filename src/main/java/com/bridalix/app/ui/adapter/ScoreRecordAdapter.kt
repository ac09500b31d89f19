/*
 * Binds ScoreRecord entries into item_score_record rows with the reason, the change amount, the
 * remaining balance and the date. These rows are display-only and have no click handling.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.ScoreRecord
import com.bridalix.app.databinding.ItemScoreRecordBinding
import com.bridalix.app.ext.color
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils

class ScoreRecordAdapter : BaseQuickAdapter<ScoreRecord, BaseViewHolder>(R.layout.item_score_record) {

    override fun convert(holder: BaseViewHolder, item: ScoreRecord) {
        with(ItemScoreRecordBinding.bind(holder.itemView)) {
            tvReason.text = item.changeDescription
            // changeCode 0 and 2 share one style, the text3 colour and a leading plus. Any other
            // code gets colorPrimary and no added prefix.
            tvScore.setTextColor(if (item.changeCode == 0 || item.changeCode == 2) context.color(R.color.text3) else context.color(R.color.colorPrimary))
            tvScore.text = (if (item.changeCode == 0 || item.changeCode == 2) "+" else "") + AmountUtils.changeF2Y(item.changeScore)
            tvLeft.text = "剩余：" + AmountUtils.changeF2Y(item.score)
            // createTime is multiplied by 1000 before DateUtils.timeToDate, so a value of 60 is
            // passed as 60000.
            tvDate.text = DateUtils.timeToDate(item.createTime * 1000)
        }
    }

}
