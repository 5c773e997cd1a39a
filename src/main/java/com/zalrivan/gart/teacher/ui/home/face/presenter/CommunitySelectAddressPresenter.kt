package com.zalrivan.gart.teacher.ui.home.face.presenter

import com.zalrivan.gart.teacher.ui.home.face.contract.ICommunitySelectAddressContract

//城市地址搜索界面 p
class CommunitySelectAddressPresenter() : ICommunitySelectAddressContract.Presenter {
}
