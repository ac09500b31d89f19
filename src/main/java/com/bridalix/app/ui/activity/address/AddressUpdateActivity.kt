/*
 * A screen for creating or editing a recipient address: initData reads an optional "addressId"
 * extra and, when it is non-empty, asks the view model for that address, whose observer fills the
 * form. Region data is requested at the same time and, on tapping the region row, is turned into
 * three parallel name lists for a three-level picker. The chosen names are joined into
 * viewModel.area, which the save button reads along with the text fields. Save checks each field,
 * builds an Address and calls addOrUpdate, and the updateStatus observer then toasts and closes
 * the screen.
 */
package com.bridalix.app.ui.activity.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.bean.Address
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityAddressUpdateBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.utils.KeyBoardHelper
import com.bridalix.app.utils.ToastHelper
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

class AddressUpdateActivity : BaseActivity() {
    // Inflates the layout and sets it as content view on first access
    private val binding: ActivityAddressUpdateBinding by lazy {
        ActivityAddressUpdateBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Shared by the click handlers and the observers; its area field is the only region value read
     * at save time, set either by the picker or by a loaded address.
     */
    private val viewModel: AddressUpdateViewModel by viewModels()
    /**
     * Replaced by a newly built picker on every tap of the region row.
     */
    private var pvOptions: OptionsPickerView<String>? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_address_update
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            toolBar.setLeftClickListener {
                finish()
            }

            //保存
            btnSure.clickWithTrigger {
                // Checks run in the order name, phone, area, detail; the first failure shows its
                // toast and returns, so only one message appears per tap.
                if (etName.text.isNullOrEmpty()) {
                    ToastHelper.showFail("请填写收货人姓名")
                    return@clickWithTrigger
                }
                // The phone is only checked for being empty; its length is capped at 11 by the
                // watcher below, and its format is not checked here.
                val phoneNumber = etPhone.text
                if (phoneNumber.isNullOrEmpty()) {
                    ToastHelper.showFail("请填写收货人手机号")
                    return@clickWithTrigger
                }
                // Stays empty until the picker confirms a choice or a loaded address fills it.
                if (viewModel.area.isEmpty()) {
                    ToastHelper.showFail("请选择地区")
                    return@clickWithTrigger
                }
                if (etAddress.text.isNullOrEmpty()) {
                    ToastHelper.showFail("请填写详细地址")
                    return@clickWithTrigger
                }
                // id is empty when the screen was opened without an "addressId" extra, and
                // addOrUpdate receives the Address either way; defaultSelected stores the checkbox
                // as 1 or 0, the same coding the address observer reads back.
                val address = Address(
                    id = viewModel.addressId,
                    name = etName.text.string,
                    mobile = etPhone.text.string,
                    area = viewModel.area,
                    detailAddress = etAddress.text.string,
                    defaultSelected = if (cbDefault.isChecked) 1 else 0
                )
                viewModel.addOrUpdate(address)
            }

            //收件人姓名输入框
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Cuts the name to 25 characters; setText fires afterTextChanged again, but
                    // that pass sees length 25 and does nothing, so it does not loop.
                    if (etName.length() > 25) {
                        etName.setText(etName.text?.subSequence(0, 25)?.toString())
                    }
                }
            })
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same cut-off for the phone, at 11 characters.
                    if (etPhone.length() > 11) {
                        etPhone.setText(etPhone.text?.subSequence(0, 11)?.toString())
                    }
                }
            })
            //详细地址输入框
            etAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same cut-off for the detailed address, at 50 characters.
                    if (etAddress.length() > 50) {
                        etAddress.setText(etAddress.text?.subSequence(0, 50)?.toString())
                    }
                }
            })

            //城市选择
            llDomain.clickWithTrigger {
                KeyBoardHelper.hideKeyboard(binding.root)
                // The region list may still be loading from the request made in initData, or may
                // have arrived empty; either way the picker is not built.
                if (viewModel.regionInfo.value.isNullOrEmpty()) {
                    ToastHelper.showInfo("未获取到地区信息，请稍后再试");
                    return@clickWithTrigger
                } else {
                    //选项1条数据
                    //选项1下的选项2数据--option2Items[i]
                    //选项1下的选项2下的选项3数据--option3Items[i][j]
                    val model = viewModel.regionInfo.value ?: mutableListOf()
                    //去除无下级数据的项
                    val list = model.filter {
                        // The picker's first-level index points into this filtered list, and the
                        // confirm callback indexes the same list, so both stay in step.
                        !it.childrenList.isNullOrEmpty()
                    }
                    val mOptionsItems = ArrayList<String>()
                    val option2Items = ArrayList<List<String>>()
                    // Parallel lists: option2Items[i] holds the second-level names under
                    // first-level i, and option3Items[i][j] the third-level names under that. For
                    // example, two provinces, the first with three cities, give mOptionsItems and
                    // option2Items of size 2 and option3Items[0] of size 3.
                    val option3Items = ArrayList<List<List<String>>>()
                    //遍历一级城市
                    for (i in list.indices) {
                        //一级城市下的循环下一级的数据-- 二级城市
                        val options2Items = mutableListOf<String>()
                        //二级城市下的循环下一级的数据-- 三级城市
                        val options3Items = mutableListOf<List<String>>()

                        val cities = list[i].childrenList
                        if (cities != null) {
                            //遍历二级城市（key）
                            for (j in cities.indices) {
                                val area = cities[j]
                                //也将区县以名称存放在集合中
                                val areaName = area?.name ?: ""
                                options2Items.add(areaName)

                                //以区县为key 遍历集合
                                val towns = area?.childrenList ?: mutableListOf()
                                val areaRangeList: MutableList<String> = ArrayList()
                                for (k in towns.indices) {
                                    //获取乡镇数据
                                    val town = towns[k]
                                    //存名称 如东渔村委会
                                    val townName = town?.name ?: ""
                                    areaRangeList.add(townName)

                                }
                                options3Items.add(areaRangeList)
                            }
                        }
                        //将一级城市名称存放在集合中
                        mOptionsItems.add(list[i].name ?: "")
                        //将二级城市名称存放在集合中，最终一个集合对应一级
                        option2Items.add(options2Items)
                        //将三级城市名称存放在集合中，最终一个集合对应一个二级
                        //记住一级只做外层循环控制，二级 三级 都根据一级的数量来的，如有5个一级，则二级三级都有5个
                        option3Items.add(options3Items)
                    }

                    //条件选择器初始化
                    pvOptions = OptionsPickerBuilder(
                            this@AddressUpdateActivity
                    ) { _, options1, options2, options3 ->
                        val customOptions2 = if (list[options1].childrenList == null) null else list[options1].childrenList?.get(options2)
                        // getOrNull covers a second-level entry whose third-level list is empty,
                        // where no third-level name can be picked.
                        val customOptions3 = if (list[options1].childrenList == null) null else list[options1].childrenList?.get(options2)?.childrenList?.getOrNull(options3)
                        // The three names are joined with no separator, so choosing "A", "B" and
                        // "C" shows and stores "ABC"; a missing level adds an empty string.
                        tvDomain.text =
                                (list[options1].name ?: "") + (customOptions2?.name
                                        ?: "") + (customOptions3?.name ?: "")
                        viewModel.area = tvDomain.text.string
                        false
                    }
                            .setSubmitText("确定") //确定按钮文字
                            .setCancelText("取消") //取消按钮文字
                            .setTitleText("城市选择") //标题
                            .setSubCalSize(18) //确定和取消文字大小
                            .setTitleSize(20) //标题文字大小
                            .setContentTextSize(18) //滚轮文字大小
                            .setLineSpacingMultiplier(2F)
                            .isCenterLabel(false) //设置是否让选项文字居中，false则贴紧文字
                            .setCyclic(false, false, false)//循环与否
                            .setSelectOptions(0, 0, 0) //设置默认选中项
                            .setOutSideCancelable(false)//点击外部dismiss
                            .isDialog(false)
                            .isRestoreItem(true)
                            .build()

                    // The lists must be passed in this nesting, one inner list per outer item, for
                    // the wheels to line up.
                    pvOptions?.setPicker(mOptionsItems, option2Items, option3Items)
                    pvOptions?.show()
                }

            }
        }
    }

    override fun initData() {
        //获取省市区数据
        viewModel.getRegionInfo()
        //获取传递过来的数据
        val bundle = intent.extras
        // With the extra absent, getString falls back to "", which leaves addressId empty.
        viewModel.addressId = bundle?.getString("addressId", "").string
        // A non-empty id means editing an existing address; an empty one means the form starts
        // blank and saves a new address.
        if (viewModel.addressId.isNotEmpty()) {
            viewModel.getAddress(viewModel.addressId)
        }
    }

    override fun startObserve() {
        with(viewModel) {
            // Drives the loading overlay and the result toasts for whatever request the view model
            // reports through loadState.
            loadState.observeKt {
                when (it) {
                    is LoadState.Loading -> {
                        showLoading(it.message)
                    }

                    is LoadState.Fail -> {
                        hideLoading()
                        ToastHelper.showFail(it.message)
                    }

                    is LoadState.Success -> {
                        hideLoading()
                        ToastHelper.showSuccess(it.message)
                    }
                }
            }

            // Fills the form from the loaded address, and copies its area into the view model too,
            // so saving without reopening the picker keeps the loaded region.
            address.observeKt {
                with(binding) {
                    etName.setText(it.name)
                    etPhone.setText(it.mobile)
                    etAddress.setText(it.detailAddress)
                    tvDomain.setText(it.area)
                    viewModel.area = it.area
                    // Any value other than 1 leaves the checkbox unchecked.
                    cbDefault.isChecked = it.defaultSelected == 1
                }
            }

            // Fires after a save; the screen closes here, and a Success from loadState may show
            // its own toast as well.
            updateStatus.observeKt {
                ToastHelper.showSuccess("保存成功")
                finish()
            }
        }
    }
}
