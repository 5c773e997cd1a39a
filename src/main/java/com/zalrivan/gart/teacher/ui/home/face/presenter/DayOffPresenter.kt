/*
 * Handles the day-off settings screen: it loads the weekly rest days and the public holidays, and
 * it saves the chosen holidays, with one Retrofit call on MainApi for each. Every call runs the
 * same RxJava chain: the response helper, the thread switch, a progress indicator tied to the
 * activity, and AutoDispose bound to ON_DESTROY. The decoded bean then goes to the activity method
 * with the same name. The three calls share no state and need no set order.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.LegalHolidayQuestBean
import com.zalrivan.gart.teacher.bean.LegalHolidaysBean
import com.zalrivan.gart.teacher.bean.SetHolidayQuestBean
import com.zalrivan.gart.teacher.bean.WeekDayListBean
import com.zalrivan.gart.teacher.bean.WeekDayListQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.DayOffSetActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.IDayOffContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The presenter holds the concrete DayOffSetActivity, because that object is the progress host,
 * the lifecycle owner watched by AutoDispose, and the receiver of every result.
 */
class DayOffPresenter(val view: DayOffSetActivity) : IDayOffContract.Presenter {

    /**
     * Both reads pass false to applyProgressBar, while setHolidays passes true; what that flag
     * changes is decided inside ProgressHandler.
     */
    override fun weekdayList(questBean: WeekDayListQuestBean) {
        // AutoDispose ends the subscription when the activity reaches ON_DESTROY, so a reply that
        // arrives later is dropped instead of calling a destroyed screen.
        RetrofitManager.getServer(MainApi::class.java).weekdayList(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, false))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<WeekDayListBean>() {

                    // Only onNext is overridden, so this presenter sends nothing to the activity
                    // when the request fails; failures stay with NetObserver.
                    override fun onNext(bean: WeekDayListBean) {
                        view.weekdayList(bean)
                    }

                })
    }

    override fun legalHolidays(questBean: LegalHolidayQuestBean) {
        RetrofitManager.getServer(MainApi::class.java).legalHolidays(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, false))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<List<LegalHolidaysBean>>() {

                    // The list is passed on unchanged, so an empty result reaches the activity as
                    // an empty list.
                    override fun onNext(bean: List<LegalHolidaysBean>) {
                        view.legalHolidays(bean)
                    }

                })
    }

    /**
     * This is the only write call in this presenter, and it is the only one here that passes true
     * for the progress flag.
     */
    override fun setHolidays(questBean: SetHolidayQuestBean) {
        RetrofitManager.getServer(MainApi::class.java).setHolidays(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {

                    override fun onNext(bean: BaseBean) {
                        view.setHolidays(bean)
                    }

                })
    }

}
