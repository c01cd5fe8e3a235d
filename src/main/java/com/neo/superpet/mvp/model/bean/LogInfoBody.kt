/*
 * Gson-parsed log entry that can also pass through an Android Parcel. The secondary constructor
 * must read fields back in exactly the order writeToParcel writes them.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LogInfoBody(
        @SerializedName("log_id")
        val logId:Int,
        @SerializedName("number")
        val number:Number?=0,
        @SerializedName("unit")
        val unit:String?="g",
        @SerializedName("device_time")
        val deviceTime:Long?
                      ):Parcelable{
  /**
   * A leading int flag sets deviceTime: 0 gives null, any other value means a long follows.
   */
  constructor(parcel:Parcel):this(
          parcel.readInt(),
          parcel.readSerializable() as Number?,
          parcel.readString(),
          if(parcel.readInt()==0)null else parcel.readLong()
                                 )

  override fun writeToParcel(parcel:Parcel,p1:Int){
    with(parcel){
      writeInt(logId)
      writeSerializable(number as Serializable?)
      writeString(unit)
      // A set deviceTime writes 1 and then the long; null writes only 0, which keeps the reader
      // from consuming a missing long.
      deviceTime?.let{
        writeInt(1)
        writeLong(it)
      }?:writeInt(0)
    }
  }

  override fun describeContents():Int{
    return 0
  }

  companion object CREATOR:Parcelable.Creator<LogInfoBody>{
    override fun createFromParcel(parcel:Parcel):LogInfoBody{
      return LogInfoBody(parcel)
    }

    override fun newArray(size:Int):Array<LogInfoBody?>{
      return arrayOfNulls(size)
    }
  }

}
