/*
 * Shows a three-step progress screen while a BLE device is linked, sent WiFi credentials and then
 * given a device ID, and it drives those steps by sending commands to the BleWifiServer service.
 * initView reads the device and WiFi details from the arguments and marks step one as loading.
 * onStart then either skips straight to the WiFi step or asks the service to connect over BLE. The
 * service reports back through EventBus events, handled on the main thread by the @Subscribe
 * methods. Each handler repaints the three step rows through showStepOne/Two/Three and moves the
 * progress ring to 30, 70 or 100. On failure the BindFeederFailActivity screen opens and the host
 * activity finishes.
 */
package com.neo.superpet.ui.fragment

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.ble.BleWifiServer
import com.neo.superpet.constant.EventConstant.BleWifiBindWifiEvent
import com.neo.superpet.constant.EventConstant.BleWifiConnectFailEvent
import com.neo.superpet.constant.EventConstant.BleWifiConnectStartEvent
import com.neo.superpet.constant.EventConstant.BleWifiConnectedEvent
import com.neo.superpet.constant.EventConstant.BleWifiDisConnectEvent
import com.neo.superpet.constant.EventConstant.BleWriteDeviceIdDoneEvent
import com.neo.superpet.constant.EventConstant.RefreshDeviceListEvent
import com.neo.superpet.mvp.contact.BindContact
import com.neo.superpet.mvp.model.bean.BleConnectStatus
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.mvp.presenter.BindDevicePresenter
import com.neo.superpet.ui.activity.BindFeederFailActivity
import com.neo.superpet.ui.activity.ConnectBleActivity
import com.neo.superpet.ui.activity.ConnectBleWifiDeviceActivity
import com.neo.superpet.widget.CircleProgressView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as both the BindContact view and an EventBus subscriber. Presenter callbacks
 * (showLoading, updateBind) and service events therefore repaint the same three step rows and
 * progress ring.
 */
class ConnectBleWifiProgressFragment :
    BaseMvpFragment<BindContact.View, BindContact.Presenter>(), BindContact.View {

    /**
     * Keys for the fragment arguments read in initView. The Intent extras sent to BleWifiServer
     * use their own literal keys, and only "extra_ble_device_key" has the same value as one of
     * these.
     */
    companion object {
        const val EXTRA_BLE_DEVICE_KEY = "extra_ble_device_key"
        const val EXTRA_BLE_PRODUCT_KEY = "extra_ble_product_key"
        const val EXTRA_BLE_WIFI_NAME = "extra_ble_wifi_name"
        const val EXTRA_BLE_WIFI_PWD = "extra_ble_wifi_password"
        const val EXTRA_BLE_WIFI_BSSID = "extra_ble_wifi_bssid"
        const val EXTRA_MODE_KEY = "extra_mode_key"
    }

    /**
     * When this stays null, because no device argument was passed, onStart returns early and no
     * command is ever sent to the service.
     */
    private var mBleDevice: BleDevice? = null
    private var mWifiName: String? = null
    private var mWifiPwd: String? = null
    /**
     * The BSSID is kept as raw bytes and forwarded unchanged in the WiFi command Intent.
     */
    private var mWifiBssid: ByteArray? = null
    /**
     * Holds the timer subscription from testProgress. updateBind and onConnectFail clear it to
     * stop the timer, and onDestroyView disposes it when the view goes away.
     */
    private val mDisposable = CompositeDisposable()

    private var connectDisposable: Disposable? = null

    /**
     * This single Animation instance is shared by all three step icons. Because it is lateinit,
     * any LOADING branch of a showStep method throws if it runs before initView has loaded it.
     */
    private lateinit var rotation: Animation
    private var productInfoBody: ProductInfoBody? = null


    override fun attachLayoutRes(): Int {
        return R.layout.fragment_connect_progress_layout
    }

    override fun lazyLoad() {}

    override fun initView(view: View) {
        super.initView(view)

        // When arguments is null, every one of these fields stays null; a missing device then
        // makes onStart do nothing.
        mBleDevice = arguments?.getParcelable(EXTRA_BLE_DEVICE_KEY)
        productInfoBody = arguments?.getParcelable(EXTRA_BLE_PRODUCT_KEY)
        mWifiName = arguments?.getString(EXTRA_BLE_WIFI_NAME)
        mWifiPwd = arguments?.getString(EXTRA_BLE_WIFI_PWD)
        mWifiBssid = arguments?.getByteArray(EXTRA_BLE_WIFI_BSSID)

        // Must be loaded before the showStepOne(STATUS_LOADING) call below, because that branch
        // starts this animation on the step-one icon.
        rotation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotation)
        rotation.interpolator = LinearInterpolator()

        // The cast requires the connect_device image to hold an AnimationDrawable, such as a frame
        // animation; any other drawable throws ClassCastException here.
        val drawable =
            requireView().findViewById<AppCompatImageView>(R.id.connect_device).drawable as AnimationDrawable
        drawable.start()

        // Initial state: step one spins and shows the connecting text, while steps two and three
        // show their grey default labels.
        showStepOne(BleConnectStatus.STATUS_LOADING)
        showStepTwo(BleConnectStatus.STATUS_DEFAULT)
        showStepThree(BleConnectStatus.STATUS_DEFAULT)
    }

    /**
     * Runs each time the fragment starts, including when it returns from the background. Each
     * time, it either resends the WiFi command through onConnectBleSuccess or asks the service to
     * connect again.
     */
    override fun onStart() {
        super.onStart()
        if (mBleDevice == null)
            return
        // If the BLE link already exists, the connect command is skipped and the flow goes
        // straight to the WiFi step without waiting for a BleWifiConnectedEvent.
        if (BleManager.getInstance().isConnected(mBleDevice!!)) {
            onConnectBleSuccess()
        } else {
            toConnectBle()
        }
    }

    /**
     * Reached either directly from onStart or from a BleWifiConnectedEvent. It marks step one
     * done, sets the ring to 70 and sends the credentials. The later BleWifiBindWifiEvent moves
     * the ring to 100.
     */
    private fun onConnectBleSuccess() {
        showStepOne(BleConnectStatus.STATUS_SUCCESS)
        showStepTwo(BleConnectStatus.STATUS_LOADING)
        showStepThree(BleConnectStatus.STATUS_DEFAULT)
        requireView().findViewById<CircleProgressView>(R.id.connect_progress).setInvalidateProgress(
            70)
        toConnectWifi()
    }

    /**
     * Called only after a successful BleWifiBindWifiEvent. It sends no device extra, and its
     * completion comes back as a BleWriteDeviceIdDoneEvent.
     */
    private fun startWriteDeviceID() {
        val intent = Intent(requireContext(), BleWifiServer::class.java).apply {
            putExtra("extra_status", BleWifiServer.STATUS_TO_WRITE_DEVICE_ID)
        }
        requireActivity().startService(intent)
    }

    /**
     * The "extra_status" value tells BleWifiServer which action to take. Here it asks the service
     * to open a BLE connection to mBleDevice.
     */
    private fun toConnectBle() {
        val intent = Intent(requireContext(), BleWifiServer::class.java).apply {
            putExtra("extra_status", BleWifiServer.STATUS_TO_CONNECT)
            putExtra("extra_ble_device_key", mBleDevice)
        }
        requireActivity().startService(intent)
    }

    /**
     * Any of the name, password or BSSID values may be null if they were missing from the
     * arguments; putExtra stores the null as it is.
     */
    private fun toConnectWifi() {
        val intent = Intent(requireContext(), BleWifiServer::class.java).apply {
            putExtra("extra_status", BleWifiServer.STATUS_TO_CONNECT_WIFI)
            putExtra("extra_ble_device_key", mBleDevice)
            putExtra("extra_wifi_name_key", mWifiName)
            putExtra("extra_wifi_pwd_key", mWifiPwd)
            putExtra("extra_wifi_bssid_key", mWifiBssid)
        }
        requireActivity().startService(intent)
    }


    // Drives the progress ring and step states on a one-second timer, without a device
    private fun testProgress() {
        // intervalRange(1, 100, 0, 1, SECONDS) emits the values 1 to 100 with no initial delay,
        // one per second, so value n arrives about n−1 seconds in: 35 at about 34 s, 70 at about
        // 69 s and 100 at about 99 s. Values are produced on the computation scheduler and handled
        // on the main thread, where view access is allowed.
        val disposable = Flowable.intervalRange(1, 100, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requireView().findViewById<CircleProgressView>(R.id.connect_progress)
                    .setInvalidateProgress(it.toInt())

                // Only the three milestone values change the step rows; every other value only
                // moves the ring. The run ends with step three in the failed state.
                when (it) {
                    35L -> {
                        showStepOne(BleConnectStatus.STATUS_SUCCESS)
                        showStepTwo(BleConnectStatus.STATUS_LOADING)
                        showStepThree(BleConnectStatus.STATUS_DEFAULT)
                    }
                    70L -> {
                        showStepOne(BleConnectStatus.STATUS_SUCCESS)
                        showStepTwo(BleConnectStatus.STATUS_SUCCESS)
                        showStepThree(BleConnectStatus.STATUS_LOADING)
                    }
                    100L -> {
                        showStepOne(BleConnectStatus.STATUS_SUCCESS)
                        showStepTwo(BleConnectStatus.STATUS_SUCCESS)
                        showStepThree(BleConnectStatus.STATUS_FAIL)
                    }
                    else -> {}
                }
            }
        // Adding the subscription to mDisposable lets updateBind, onConnectFail and onDestroyView
        // stop the timer.
        mDisposable.add(disposable)
    }

    /**
     * Each state sets the icon, label, text size (in sp) and colour of row one. LOADING uses 18 sp
     * black with a spinning icon, SUCCESS uses 12 sp black with a tick, FAIL uses 18 sp deep
     * orange with a cross, and DEFAULT uses 12 sp grey. The DEFAULT branch leaves the icon view,
     * its image and any running animation as they were.
     */
    private fun showStepOne(status: BleConnectStatus) {
        when (status) {
            BleConnectStatus.STATUS_LOADING -> {
                val view =
                    requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                view.startAnimation(rotation)
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .setImageResource(R.drawable.ic_loading)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one).text =
                    getString(R.string.text_connecting)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one).textSize =
                    18.0f
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }
            // clearAnimation stops the spin that the LOADING state started before the tick image
            // replaces the loading image.
            BleConnectStatus.STATUS_SUCCESS -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .setImageResource(R.drawable.ic_orange_right)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one).text =
                    getString(R.string.text_connected)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one).textSize =
                    12f
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }
            BleConnectStatus.STATUS_FAIL -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .setImageResource(R.drawable.ic_red_x)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one).text =
                    getString(R.string.text_connect_failed)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.Deep_Orange))
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one).textSize =
                    18f
            }
            // Unlike rows two and three, row one's default state shows empty text, so the row has
            // no label until it is loading or finished.
            BleConnectStatus.STATUS_DEFAULT -> {
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setCompoundDrawables(null, null, null, null)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one).text = ""
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one).textSize =
                    12.0f
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_search))
            }
        }
    }

    /**
     * Same four-state pattern as showStepOne, applied to row two. Here the DEFAULT state keeps the
     * init label visible in grey.
     */
    private fun showStepTwo(status: BleConnectStatus) {
        when (status) {
            // The image is set before the animation starts here, the reverse of row one's order.
            // Both orders end with the loading icon spinning.
            BleConnectStatus.STATUS_LOADING -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .setImageResource(R.drawable.ic_loading)
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .startAnimation(rotation)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two).text =
                    getString(R.string.text_device_init)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two).textSize =
                    18.0f
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }
            BleConnectStatus.STATUS_SUCCESS -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .setImageResource(R.drawable.ic_orange_right)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two).text =
                    getString(R.string.text_device_init_successfully)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two).textSize =
                    12f
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }
            BleConnectStatus.STATUS_FAIL -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .setImageResource(R.drawable.ic_red_x)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two).text =
                    getString(R.string.text_device_init_failed)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.Deep_Orange))
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two).textSize =
                    18f
            }
            BleConnectStatus.STATUS_DEFAULT -> {
                // This call removes any compound drawables from the label. Row two uses the
                // intrinsic-bounds variant, while rows one and three call setCompoundDrawables.
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two).text =
                    getString(R.string.text_device_init)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two).textSize =
                    12.0f
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_search))
            }
        }
    }

    /**
     * Same four-state pattern for row three, the network step. onBindWifiEvent passes event.status
     * straight into this method, so any status value the service sends can appear here.
     */
    private fun showStepThree(status: BleConnectStatus) {
        when (status) {
            BleConnectStatus.STATUS_LOADING -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .setImageResource(R.drawable.ic_loading)
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .startAnimation(rotation)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three).text =
                    getString(R.string.text_device_connect_network)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three).textSize =
                    18f
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }
            BleConnectStatus.STATUS_SUCCESS -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .setImageResource(R.drawable.ic_orange_right)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three).text =
                    getString(R.string.text_device_connect_network_successfully)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three).textSize =
                    12f
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }
            BleConnectStatus.STATUS_FAIL -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .setImageResource(R.drawable.ic_red_x)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three).text =
                    getString(R.string.text_device_connect_network_failed)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.Deep_Orange))
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three).textSize =
                    18f
            }
            BleConnectStatus.STATUS_DEFAULT -> {
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setCompoundDrawables(null, null, null, null)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three).text =
                    getString(R.string.text_device_connect_network)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three).textSize =
                    12.0f
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_search))
            }
        }
    }

    /**
     * clear() cancels the running subscriptions. dispose() then closes the container, and RxJava
     * disposes anything added after that straight away instead of keeping it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDisposable.clear()
        mDisposable.dispose()
    }

    /*** Presenter implement ***/

    override fun createPresenter(): BindContact.Presenter {
        // A new BindDevicePresenter is created for this view whenever the base class asks for one.
        return BindDevicePresenter()
    }

    /**
     * Called by the presenter. It marks the first two rows done and row three loading, and leaves
     * the progress ring where it was.
     */
    override fun showLoading() {
        showStepOne(BleConnectStatus.STATUS_SUCCESS)
        showStepTwo(BleConnectStatus.STATUS_SUCCESS)
        showStepThree(BleConnectStatus.STATUS_LOADING)
    }

    /**
     * The presenter's bind result. It stops any timer, fills the ring to 100 and marks rows one
     * and two done whatever the outcome. On failure only row three turns red, and no screen change
     * follows here.
     */
    override fun updateBind(success: Boolean) {
        mDisposable.clear()
        requireView().findViewById<CircleProgressView>(R.id.connect_progress).setInvalidateProgress(
            100)
        showStepOne(BleConnectStatus.STATUS_SUCCESS)
        showStepTwo(BleConnectStatus.STATUS_SUCCESS)
        if (success) {
            showStepThree(BleConnectStatus.STATUS_SUCCESS)
            // The nickname prompt appears only when the host is a ConnectBleActivity. It receives
            // the device MAC, or an empty string when no device was passed.
            if (requireActivity() is ConnectBleActivity) {
                val activity = requireActivity() as ConnectBleActivity
                activity.showInputNickname(mBleDevice?.mac ?: "")
            }
            // The list refresh is posted on every successful bind, whatever type the host activity
            // is.
            EventBus.getDefault().post(RefreshDeviceListEvent())
        } else {
            showStepThree(BleConnectStatus.STATUS_FAIL)
        }
    }

    /*** EventBus ***/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStart(event: BleWifiConnectStartEvent) {
        // Resets the rows to their initial state and puts the ring at 30 when the service reports
        // that a BLE connection attempt has begun.
        showStepOne(BleConnectStatus.STATUS_LOADING)
        showStepTwo(BleConnectStatus.STATUS_DEFAULT)
        showStepThree(BleConnectStatus.STATUS_DEFAULT)
        requireView().findViewById<CircleProgressView>(R.id.connect_progress).setInvalidateProgress(
            30)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectFail(event: BleWifiConnectFailEvent) {
        // Step one turns red and the ring fills to 100 before the failure screen replaces this
        // flow.
        showStepOne(BleConnectStatus.STATUS_FAIL)
        showStepTwo(BleConnectStatus.STATUS_DEFAULT)
        showStepThree(BleConnectStatus.STATUS_DEFAULT)
        mDisposable.clear()
        requireView().findViewById<CircleProgressView>(R.id.connect_progress).setInvalidateProgress(
            100)

        showConnectFail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnected(event: BleWifiConnectedEvent) {
        // A confirmed BLE link continues the same way as an existing link found in onStart: the
        // ring goes to 70 and the credentials are sent.
        onConnectBleSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisconnected(event: BleWifiDisConnectEvent) {
        // Only row one changes; rows two and three keep whatever state they had. The ring drops
        // back to 30 before the failure screen opens.
        showStepOne(BleConnectStatus.STATUS_FAIL)
        requireView().findViewById<CircleProgressView>(R.id.connect_progress).setInvalidateProgress(
            30)
        showConnectFail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWriteKeyFinishEvent(event: BleWriteDeviceIdDoneEvent) {
        // Marks row three done and fills the ring once the service reports that the device ID was
        // written.
        showStepThree(BleConnectStatus.STATUS_SUCCESS)

        requireView().findViewById<CircleProgressView>(R.id.connect_progress).setInvalidateProgress(
            100)
        // The device name step opens only when the host is a ConnectBleWifiDeviceActivity, which
        // receives the device ID carried by the event.
        if (requireActivity() is ConnectBleWifiDeviceActivity) {
            val activity = requireActivity() as ConnectBleWifiDeviceActivity
            activity.showInputDeviceNameFragment(event.deviceId)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWifiEvent(event: BleWifiBindWifiEvent) {
        // Row two is always marked done here, and the ring goes to 100 for every status, including
        // LOADING and DEFAULT.
        showStepTwo(BleConnectStatus.STATUS_SUCCESS)
        showStepThree(event.status)
        requireView().findViewById<CircleProgressView>(R.id.connect_progress).setInvalidateProgress(
            100)
        // SUCCESS moves on to writing the device ID, and FAIL opens the failure screen. Any other
        // status leaves row three in that state without a further step.
        when (event.status) {
            BleConnectStatus.STATUS_SUCCESS -> {
                startWriteDeviceID()
            }
            BleConnectStatus.STATUS_FAIL -> {
                showConnectFail()
            }
            else -> {}
        }
    }


    /**
     * Several handlers share this exit: onConnectFail, onDisconnected and a failed WiFi bind. It
     * opens the failure activity first and then finishes the host, so the failure screen is what
     * remains on the back stack.
     */
    private fun showConnectFail() {
        BindFeederFailActivity.start(requireActivity())
        requireActivity().finish()
    }

}
