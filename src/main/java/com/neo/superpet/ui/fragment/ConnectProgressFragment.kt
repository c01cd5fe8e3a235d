/*
 * Shows a three-step progress screen while connecting to a BLE device and then binding it to the
 * user's account through a presenter. initView reads the mode, device and product from the
 * arguments, starts the animations and calls BleManager to connect. The GATT callbacks and the
 * presenter's view callbacks (showLoading, updateBind) then drive showStepOne, showStepTwo and
 * showStepThree, which turn a status constant into an icon, text, color and size for one row. One
 * rotation animation is shared by all three step icons, and currentMode chooses BLE or Wi-Fi
 * wording for rows two and three. The progress ring goes to 30 when the connection starts and to
 * 100 on a failed connection or on any bind result.
 */
package com.neo.superpet.ui.fragment

import android.bluetooth.BluetoothGatt
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.buildDeviceKey
import com.neo.superpet.mvp.contact.BindContact
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.mvp.presenter.BindDevicePresenter
import com.neo.superpet.ui.activity.ConnectBleActivity
import com.neo.superpet.widget.CircleProgressView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * Implements BindContact.View so the presenter built in createPresenter can report bind progress
 * back through showLoading and updateBind.
 */
class ConnectProgressFragment : BaseMvpFragment<BindContact.View, BindContact.Presenter>(),
    BindContact.View {

    /**
     * The status values are passed to the showStep methods; an int that matches none of them hits
     * no branch there and leaves the row unchanged.
     */
    companion object {
        const val STATUS_DEFAULT = 0
        const val STATUS_LOADING = 1
        const val STATUS_SUCCESS = 2
        const val STATUS_FAIL = -1

        /**
         * The mode is only ever compared with MODE_BLE, so MODE_WIFI or any other value selects
         * the second wording in rows two and three.
         */
        const val MODE_BLE = 0
        const val MODE_WIFI = 1

        /**
         * Argument keys that initView reads the mode, the device and the product info from.
         */
        const val EXTRA_BLE_DEVICE_KEY = "extra_ble_device_key"
        const val EXTRA_BLE_PRODUCT_KEY = "extra_ble_product_key"
        const val EXTRA_MODE_KEY = "extra_mode_key"
    }

    private var bleDevice: BleDevice? = null
    private var productInfoBody: ProductInfoBody? = null

    /**
     * Nullable because arguments?.getInt gives null when the fragment has no arguments; null is
     * not equal to MODE_BLE, so the rows would then use the Wi-Fi wording.
     */
    private var currentMode: Int? = MODE_BLE
    /**
     * Holds Rx subscriptions. It is cleared when a final result arrives so nothing pending keeps
     * changing the ring, and it is disposed in onDestroyView; RxJava disposes anything added to it
     * after that point at once.
     */
    private val mDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Assigned in initView; every LOADING branch in the showStep methods starts this animation, so
     * those branches must not run before initView has set it.
     */
    private lateinit var rotation: Animation
    private var connectDisposable: Disposable? = null
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_connect_progress_layout
    }

    override fun initView(view: View) {
        super.initView(view)

        // MODE_BLE is the fallback when the key is missing; the whole expression is null when
        // there are no arguments at all.
        currentMode = arguments?.getInt(EXTRA_MODE_KEY, MODE_BLE)
        // A null device skips the connection attempt below, so the screen stays in its starting
        // state.
        bleDevice = arguments?.getParcelable(EXTRA_BLE_DEVICE_KEY)
        productInfoBody = arguments?.getParcelable(EXTRA_BLE_PRODUCT_KEY)

        // The linear interpolator keeps the spin at a constant speed instead of easing in and out
        // each cycle.
        rotation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotation)
        rotation.interpolator = LinearInterpolator()

        // The cast requires the image's drawable to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        requireView().findViewById<AppCompatImageView>(R.id.connect_device).apply {
            val animation = (drawable as AnimationDrawable)
            animation.start()
        }

        // Starting state: row one spinning, rows two and three showing idle grey text.
        showStepOne(STATUS_LOADING)
        showStepTwo(STATUS_DEFAULT)
        showStepThree(STATUS_DEFAULT)

        if (bleDevice != null) {
            BleManager.getInstance()
                .connect(bleDevice!!, object : BleGattCallback() {
                    // Moves the ring to 30 as soon as the connection attempt begins.
                    override fun onStartConnect() {
                        requireView().findViewById<CircleProgressView>(R.id.connect_progress)
                            .setInvalidateProgress(30)
                    }

                    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                        // BLE callbacks can arrive after the view is gone, and requireView would
                        // throw then, so the update is skipped.
                        if (this@ConnectProgressFragment.view == null) return
                        // Marks rows one and two done and row three failed, which is the same end
                        // state updateBind(false) shows.
                        showStepOne(STATUS_SUCCESS)
                        showStepTwo(STATUS_SUCCESS)
                        showStepThree(STATUS_FAIL)
                        // Stops any pending subscriptions so nothing later overwrites the failed
                        // state or the full ring.
                        mDisposable.clear()
                        requireView().findViewById<CircleProgressView>(R.id.connect_progress)
                            .setInvalidateProgress(100)
                    }

                    override fun onConnectSuccess(
                        bleDevice: BleDevice?,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        // Same guard against a destroyed view as in onConnectFail.
                        if (this@ConnectProgressFragment.view == null) return
                        // Row three stays idle here; it only starts spinning when the presenter
                        // calls showLoading.
                        showStepOne(STATUS_SUCCESS)
                        showStepTwo(STATUS_SUCCESS)
                        showStepThree(STATUS_DEFAULT)

                        // 添加设备到服务端
                        mPresenter?.apply {
                            // Uses !! on productInfoBody and on the device MAC, so either being
                            // null throws here. If mPresenter is null the bind call is skipped and
                            // step three never advances. The device key is derived from the MAC
                            // through buildDeviceKey.
                            bindDevice(
                                productInfoBody!!,
                                bleDevice?.mac!!,
                                deviceKey = "${bleDevice!!.mac!!.buildDeviceKey()}"
                            )
                        }
                    }

                    override fun onDisConnected(
                        isActiveDisConnected: Boolean,
                        device: BleDevice?,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {

                    }
                })
        }
    }

    // Simulates the connection steps with a progress tick every second
    private fun testProgress() {
        Flowable.intervalRange(1, 100, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                requireView().findViewById<CircleProgressView>(R.id.connect_progress)
                    .setInvalidateProgress(it.toInt())
                when (it) {
                    35L -> {
                        showStepOne(STATUS_SUCCESS)
                        showStepTwo(STATUS_LOADING)
                        showStepThree(STATUS_DEFAULT)
                    }
                    70L -> {
                        showStepOne(STATUS_SUCCESS)
                        showStepTwo(STATUS_SUCCESS)
                        showStepThree(STATUS_LOADING)
                    }
                    100L -> {
                        showStepOne(STATUS_SUCCESS)
                        showStepTwo(STATUS_SUCCESS)
                        showStepThree(STATUS_FAIL)
                    }
                }
            }).apply {
                mDisposable.add(this)
            }
    }

    /**
     * Renders the first row for a status. Unlike rows two and three, its texts do not depend on
     * currentMode. FAIL and LOADING use 18sp text and SUCCESS and DEFAULT use 12sp, so the active
     * or failed row stands out.
     */
    fun showStepOne(status: Int) {

        // Each branch looks the views up again through requireView, so this must only be called
        // while the fragment's view exists.
        when (status) {
            STATUS_FAIL -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .setImageResource(R.drawable.ic_red_x)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setText(getString(R.string.text_device_connect_fail))
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.Deep_Orange))
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextSize(18F)
            }

            // Leaves the icon as it is: any image or rotation set earlier stays, and only the text
            // is reset to grey.
            STATUS_DEFAULT -> {
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setCompoundDrawables(null, null, null, null)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one).setText("")
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextSize(12.toFloat())
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_search))
            }

            // The animation belongs to the view, not the image, so setting the image after
            // starting it does not stop the spin.
            STATUS_LOADING -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .startAnimation(rotation)
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .setImageResource(R.drawable.ic_loading)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setText(getString(R.string.text_connecting))
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextSize(18F)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }

            STATUS_SUCCESS -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_one_icon)
                    .setImageResource(R.drawable.ic_orange_right)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setText(getString(R.string.text_device_connect_success))
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextSize(12F)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_one)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }
        }
    }

    /**
     * Renders the second row. Every text is picked by currentMode: device initialisation wording
     * for MODE_BLE, transfer-to-device wording otherwise.
     */
    fun showStepTwo(status: Int) {
        when (status) {
            STATUS_FAIL -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .setImageResource(R.drawable.ic_red_x)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setText(
                        getString(
                            if (currentMode == MODE_BLE) R.string.text_device_init_failed else R.string.text_transfer_to_device_failed
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.Deep_Orange))
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextSize(18F)
            }

            // Like the DEFAULT branch of row one, the icon is left untouched and only the text is
            // reset.
            STATUS_DEFAULT -> {
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setText(
                        getString(
                            if (currentMode == MODE_BLE) R.string.text_device_init else R.string.text_transfer_to_device
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextSize(12.toFloat())
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_search))
            }

            // Starts the shared rotation on this row's icon; the same Animation object may also be
            // running on another row's icon.
            STATUS_LOADING -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .setImageResource(R.drawable.ic_loading)
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .startAnimation(rotation)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setText(
                        getString(
                            if (currentMode == MODE_BLE) R.string.text_device_init_ing else R.string.text_transferring_to_device
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextSize(18F)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }

            STATUS_SUCCESS -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_two_icon)
                    .setImageResource(R.drawable.ic_orange_right)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setText(
                        getString(
                            if (currentMode == MODE_BLE) R.string.text_device_init_successfully else R.string.text_transfer_to_device_successfully
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextSize(12F)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_two)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }
        }
    }

    /**
     * Renders the third row: account-binding wording for MODE_BLE and network-connection wording
     * otherwise, with the same icon, size and color rules as the other rows.
     */
    fun showStepThree(status: Int) {
        when (status) {
            STATUS_FAIL -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .setImageResource(R.drawable.ic_red_x)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setText(
                        getString(
                            if (currentMode == MODE_BLE) R.string.text_device_bind_account_failed else R.string.text_device_connect_network_failed
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.Deep_Orange))
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextSize(18F)
            }

            // Resets only the text and color; the icon keeps whatever state it had before.
            STATUS_DEFAULT -> {
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setCompoundDrawables(null, null, null, null)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setText(
                        getString(
                            if (currentMode == MODE_BLE) R.string.text_device_bind_account else R.string.text_device_connect_network
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextSize(12.toFloat())
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_search))
            }

            // Set by showLoading while the bind request is in flight.
            STATUS_LOADING -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .setImageResource(R.drawable.ic_loading)
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .startAnimation(rotation)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setText(
                        getString(
                            if (currentMode == MODE_BLE) R.string.text_device_bind_account_ing else R.string.text_device_connect_network_ing
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextSize(18F)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }

            // Reached from updateBind(true), after the ring has been set to 100.
            STATUS_SUCCESS -> {
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .clearAnimation()
                requireView().findViewById<AppCompatImageView>(R.id.connect_device_three_icon)
                    .setImageResource(R.drawable.ic_orange_right)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setText(
                        getString(
                            if (currentMode == MODE_BLE) R.string.text_device_bind_account_successfully else R.string.text_device_connect_network_successfully
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextSize(12F)
                requireView().findViewById<AppCompatTextView>(R.id.connect_device_three)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            }
        }
    }

    /**
     * Clears and then disposes the subscriptions so they stop touching views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDisposable.clear()
        mDisposable.dispose()
    }

    /**
     * Presenter callback for the start of the bind request: the connection and setup rows show
     * done and the bind row spins.
     */
    override fun showLoading() {
        showStepOne(STATUS_SUCCESS)
        showStepTwo(STATUS_SUCCESS)
        showStepThree(STATUS_LOADING)
    }

    /**
     * A new BindDevicePresenter is returned on each call; the base class decides when this runs
     * and how the presenter is attached.
     */
    override fun createPresenter(): BindContact.Presenter {
        return BindDevicePresenter()
    }

    /**
     * Presenter callback with the bind result. For example, success = true fills the ring to 100,
     * marks all three rows done, asks the host for a nickname and posts a refresh event; success =
     * false shows the same ring and rows one and two, but marks row three with the red X.
     */
    override fun updateBind(success: Boolean) {
        mDisposable.clear()
        requireView().findViewById<CircleProgressView>(R.id.connect_progress)
            .setInvalidateProgress(100)
        showStepOne(STATUS_SUCCESS)
        showStepTwo(STATUS_SUCCESS)
        if (success) {
            showStepThree(STATUS_SUCCESS)

            // The nickname prompt is shown only when the host is ConnectBleActivity; a missing MAC
            // is passed as an empty string.
            if (requireActivity() is ConnectBleActivity) {
                (requireActivity() as ConnectBleActivity).showInputNickname(
                    bleDevice?.mac ?: ""
                )
            }
            // Posted only on success, so other screens can reload their device lists.
            EventBus.getDefault().post(EventConstant.RefreshDeviceListEvent())
        } else {
            showStepThree(STATUS_FAIL)
        }
    }

    override fun lazyLoad() {

    }
}
