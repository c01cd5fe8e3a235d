/*
 * Event classes that hold feeder and water-device updates, each tagged with a device MAC. The "Up"
 * classes wrap a parsed bean or a raw status value. Connection events report either an AWSStatus
 * with an optional error text or a plain connected flag.
 */
package com.neo.superpet.aws

import com.neo.superpet.aws.bean.AWSFeederStatusBean
import com.neo.superpet.aws.bean.AWSStatus
import com.neo.superpet.aws.bean.AWSUpFeederLogListBean
import com.neo.superpet.aws.bean.AWSUpFeederOnLineBean
import com.neo.superpet.aws.bean.AWSUpFeederPlanListBean
import com.neo.superpet.aws.bean.AWSUpWaterStatusBean

object AWSEvent {

    /**
     * The error text is the literal "no error" when the caller leaves it out; callers may still
     * pass null explicitly.
     */
    class AWSFeederConnectStatusEvent(val mac: String, val status: AWSStatus, val error: String? = "no error")

    /**
     * This class and KeyStoreDoneEvent carry no fields, so receiving the event is itself the
     * signal.
     */
    class AWSDownFeederEvent

    class AWSUpFeederStatusEvent(val mac: String?, val bean: AWSFeederStatusBean)

    class AWSUpFeederPlanListEvent(val mac: String?, val bean: AWSUpFeederPlanListBean)

    class AWSUpFeederLogListEvent(val mac: String?, val bean: AWSUpFeederLogListBean)

    class AWSUpFeederOnLineEvent(val mac: String?, val bean: AWSUpFeederOnLineBean)

    class AWSUpWaterStatueEvent(val mac: String?, val bean: AWSUpWaterStatusBean)

    /**
     * The status is a raw Int, and nothing here defines its values.
     */
    class AWSUpWaterNetStatusEvent(val mac: String?, val status: Int)

    class AWSConnectedStatus(val mac: String?, val connected: Boolean)

    class KeyStoreDoneEvent
}
