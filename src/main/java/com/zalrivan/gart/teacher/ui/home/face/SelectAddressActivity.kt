/*
 * Lets the user pick a place from a list of points of interest, then posts the chosen one as an
 * AddressEvent and closes. On start and on each restart it checks permissions; once they are
 * granted it asks for a single location fix, and a successful fix starts a nearby search within
 * 3000 m of it. Text in the search box reruns either that nearby search (blank text) or a keyword
 * search limited to the fix's area code. Both kinds of search report to onPoiSearched, which
 * routes the result to one of two lists by its query keyword. Searches from the box run only after
 * permission is granted and a first fix has arrived, because they read mLocation and adCode.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.event.AddressEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.ui.home.adapter.CommunityAddressAdapter
import com.zalrivan.gart.teacher.ui.home.face.contract.ICommunitySelectAddressContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.CommunitySelectAddressPresenter
import com.zalrivan.gart.teacher.utils.CheckUtil
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_community_select_address.*
import org.greenrobot.eventbus.EventBus

class SelectAddressActivity : BaseActivity<CommunitySelectAddressPresenter>(),
    ICommunitySelectAddressContract.View, PoiSearch.OnPoiSearchListener, AMapLocationListener {
    /**
     * Set only by setMyPermission; both search-box listeners do nothing while it is false.
     */
    var hasPermission: Boolean = false
    /**
     * Read from the POINT_ID extra of the launching intent, may be null, and passed to both
     * adapters.
     */
    var pointId: String? = null
    // 0: nearby search around the current location, 1: keyword search
    private var searchType: Int = 0

    /**
     * Holds the last successful fix and stays uninitialized until one arrives, which is why the
     * search-box listeners check isInitialized first.
     */
    lateinit var mLocation: AMapLocation
    /**
     * Area code of the last successful fix; keyword searches are limited to it.
     */
    lateinit var adCode: String

    lateinit var pointItem: PoiItem

    /**
     * Each search replaces these, but the earlier PoiSearch keeps its listener, so a slower
     * earlier search can still report back later.
     */
    lateinit var query: PoiSearch.Query
    lateinit var poiSearch: PoiSearch
    lateinit var mLocationClient: AMapLocationClient
    lateinit var mLocationOption: AMapLocationClientOption

    companion object {
        const val POINT_ID = "pointId"

        /**
         * Puts the given id, null included, under POINT_ID and starts this screen through
         * ActivityUtils.
         */
        fun getInstance(context: Context, pointId: String?) {
            val intent = Intent(context, SelectAddressActivity::class.java)
            intent.putExtra(POINT_ID, pointId)
            ActivityUtils.startActivity(intent)
        }
    }


    /**
     * searchAdapter feeds the keyword list and locationAdapter the nearby list; each sits in its
     * own RecyclerView.
     */
    lateinit var searchAdapter: CommunityAddressAdapter
    lateinit var locationAdapter: CommunityAddressAdapter

    override fun setLayout(): Int {
        return R.layout.activity_community_select_address
    }

    /**
     * The adapters must exist before setListener registers item clicks on them. checkPermission
     * runs last because a grant starts locating, which later fills locationAdapter.
     */
    override fun initView() {
        setToolbar("所在位置")
        pointId = getIntentString(POINT_ID)

        searchAdapter = CommunityAddressAdapter(pointId)
        locationAdapter = CommunityAddressAdapter(pointId)

        rv_address_list.adapter = locationAdapter
        rv_address_list.layoutManager = LinearLayoutManager(this)
        rv_address_list_search.adapter = searchAdapter
        rv_address_list_search.layoutManager = LinearLayoutManager(this)
        setListener()
        checkPermission()
    }

    /**
     * Rechecks after returning, for example from the system location settings opened by
     * tv_start_setting, so a change made there takes effect.
     */
    override fun onRestart() {
        super.onRestart()
        checkPermission()
    }

    override fun onDestroy() {
        // The client exists only once setLocation has run.
        if (::mLocationClient.isInitialized) mLocationClient.onDestroy()
        super.onDestroy()
    }

    fun checkPermission() {
        // If any permission is missing, all are requested together; requestEachCombined emits one
        // Permission, granted only when every one was granted.
        if (JumpHelper.lacksPermission(this.mContext, JumpHelper.permissions)) {
            RxPermissions(this)
                .requestEachCombined(*JumpHelper.permissions)
                .subscribe(object :
                    NetObserver<Permission>() {
                    override fun onNext(permission: Permission) {
                        when {
                            permission.granted -> {
                                setMyPermission(true)
                                setLocation()
                            }
                            // Both denial paths hide the list and show the empty view in the same
                            // way.
                            permission.shouldShowRequestPermissionRationale -> {
                                setMyPermission(false)
                            }
                            else -> {
                                setMyPermission(false)
                            }
                        }
                    }

                })

        } else {
            setMyPermission(true)
            setLocation()
        }
    }

    /**
     * Switches between the empty view (ll_empty) and the list container (refresh).
     */
    fun setMyPermission(has: Boolean) {
        hasPermission = has
        if (has) {
            ll_empty.visibility = View.GONE
            refresh.visibility = View.VISIBLE
        } else {
            ll_empty.visibility = View.VISIBLE
            refresh.visibility = View.GONE
        }
    }

    fun setLocation() {
        // Destroys the previous client so a new call from onRestart does not leave two clients
        // running.
        if (::mLocationClient.isInitialized) mLocationClient.onDestroy()
        mLocationOption = AMapLocationClientOption()//声明AMapLocationClientOption对象
        mLocationClient = AMapLocationClient(this)//初始化定位客户端
        mLocationOption.setNeedAddress(true)
        mLocationClient.setLocationListener(this)//设置AMapLocationListener接口，监听回调
        val mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.setLocationMode(mode)
        mLocationOption.setInterval(2000)
        // A single fix is requested, so each call to setLocation leads to at most one nearby
        // search.
        mLocationOption.setOnceLocation(true)
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.startLocation()
    }

    /**
     * Required by the listener interface; no single-item search is started here.
     */
    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // The result's keyword tells where it goes: an empty one fills the nearby list, the
        // keyword now in the search box fills the keyword list.
        val keyWord = poiResult?.query?.queryString
        // Nearby results are shown whatever rCode is. If the box holds "cafe" when a late result
        // for "caf" arrives, neither branch matches and that result is dropped.
        if (keyWord.isNullOrEmpty()) {
            locationAdapter.setNewData(poiResult?.pois)
            rv_address_list.visibility = View.VISIBLE
            rv_address_list_search.visibility = View.GONE
        } else if (keyWord == et_search.text.toString().trim()) {
            rv_address_list.visibility = View.GONE
            rv_address_list_search.visibility = View.VISIBLE

            // On failure or a missing list, the keyword list is still shown but keeps its previous
            // items.
            if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult?.pois == null) return

            rv_address_list_search.adapter = searchAdapter
            searchAdapter.setNewData(poiResult!!.pois)
        }

    }

    override fun onLocationChanged(location: AMapLocation) {
        // Failed fixes are ignored and mLocation stays unset, so the search box stays inactive
        // until a later fix succeeds.
        if (location.errorCode != AMapLocation.LOCATION_SUCCESS) return
        mLocation = location
        adCode = location.adCode
        searchLocal(mLocation)
    }

    private fun searchLocal(aMapLocation: AMapLocation) {
        searchType = 0
        val cityCode = aMapLocation.cityCode
        // The empty keyword is what tells onPoiSearched that this is a nearby result. The city
        // code together with a 3000 m bound around the fix limits the area searched.
        query = PoiSearch.Query("", "", cityCode)
        // Only the first page of up to 20 results is requested; no later pages are fetched.
        query.pageSize = 20
        query.pageNum = 0

        poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        val point = LatLonPoint(
            aMapLocation.latitude,
            aMapLocation.longitude
        )
        poiSearch.bound = PoiSearch.SearchBound(
            point, 3000
        )
        poiSearch.searchPOIAsyn()
    }

    private fun searchKeyWord(keyword: String?) {
        searchType = 1
        // No bound is set here, so matches come from anywhere within the fix's area code.
        query = PoiSearch.Query(keyword, "", adCode)
        query.pageSize = 20
        query.pageNum = 0
        poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    fun setListener() {

        // The search key repeats the text watcher's choice on the trimmed text: blank text gives a
        // nearby search, anything else a keyword search.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (hasPermission && ::mLocation.isInitialized && actionId == EditorInfo.IME_ACTION_SEARCH) {
                var searchkey = et_search.text.toString()
                if (CheckUtil.isEmpty(searchkey.trim())) {
                    searchLocal(mLocation)
                } else {
                    searchKeyWord(et_search.text.toString().trim())
                }
                false
            } else {
                true
            }

        }

        // Opens the system location settings; onRestart checks permissions again on return.
        setOnClickListener(tv_start_setting) {
            if (this == tv_start_setting) {
                gotoLocServiceSettings(mContext)
            }
        }

        // Posts the tapped PoiItem inside an AddressEvent and closes the screen; a subscriber must
        // be registered on the default EventBus to receive it.
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            val poiIt = adapter?.getItem(position) as PoiItem

            val event = AddressEvent()
            event.poiItem = poiIt

            EventBus.getDefault().post(event)

            this.finish()


        }
        // Does the same for a tapped nearby item.
        locationAdapter.setOnItemClickListener { adapter, _, position ->
            val poiIt = adapter?.getItem(position) as PoiItem

            val event = AddressEvent()
            event.poiItem = poiIt
            EventBus.getDefault().post(event)
            this.finish()

        }

        // Every edit starts a new asynchronous search, so typing "ab" sends "a" and then "ab".
        // onPoiSearched keeps only the result whose keyword matches the current text.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (hasPermission && ::mLocation.isInitialized) {
                    val searchkey = et_search.text.toString()
                    if (CheckUtil.isEmpty(searchkey.trim())) {
                        searchLocal(mLocation)
                    } else {
                        searchKeyWord(et_search.text.toString().trim())
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    fun gotoLocServiceSettings(context: Context) {
        val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // NEW_TASK lets the settings screen start even when the given context is not an Activity.
        locationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(locationIntent)
    }
}
