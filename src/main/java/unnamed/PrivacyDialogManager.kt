/*
 * Chooses a privacy-agreement dialog style from the device's ROM brand and shows it.
 * showPrivacyDialog reads the brand through getBrand, compares it in turn against the brand
 * fields, and builds the matching AbstractPrivacyDialog subclass. It then hands that dialog to
 * showDialog, which attaches the listener, adds the ROM id to its arguments and shows it on the
 * given FragmentManager. isUnsupportedBrand checks the same brand list without building a dialog.
 * The brand fields and the bundle key are decoded once, when the object is first initialized, and
 * are shared by all of these methods.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog
import com.privacy.toolprivacydialog.style.BodianPrivacyDialog
import com.privacy.toolprivacydialog.style.HaiyuanyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HeyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HezexinPrivacyDialog
import com.privacy.toolprivacydialog.style.LangranPrivacyDialog
import com.privacy.toolprivacydialog.style.LanyingPrivacyDialog
import com.privacy.toolprivacydialog.style.LonglongPrivacyDialog
import com.privacy.toolprivacydialog.style.QianShuoPrivacyDialog
import com.privacy.toolprivacydialog.style.RuitengPrivacyDialog
import com.privacy.toolprivacydialog.style.ShuhongPrivacyDialog
import com.privacy.toolprivacydialog.style.TanfengPrivacyDialog
import com.privacy.toolprivacydialog.style.XiangxinPrivacyDialog
import com.privacy.toolprivacydialog.style.XinglijuPrivacyDialog
import com.privacy.toolprivacydialog.style.YingyuPrivacyDialog
import com.privacy.toolprivacydialog.style.YouBoYiPrivacyDialog
import com.privacy.toolprivacydialog.style.YouhaoPrivacyDialog
import com.privacy.toolprivacydialog.style.YouyuPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenHaPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog

/**
 * ==================================================
 * 隐私协议框管理类
 * ==================================================
 */
object PrivacyDialogManager {
    /**
     * Callbacks the dialog uses to report the user's choice; showDialog attaches the caller's
     * listener before the dialog is shown.
     */
    interface PrivacyDialogListener {
        /** 点击用户协议 */
        fun onUserAgreementClick()

        /** 点击隐私政策 */
        fun onPrivacyLinkClick()

        /** 点击同意协议 */
        fun onAgree()

        /** 点击不同意协议 */
        fun onDisagree()
    }

    /**
     * Bundle key under which showDialog stores the ROM id in the dialog's arguments.
     */
    @JvmField
    val dialogKey = StringDecoder.decode("")

    /**
     * Brand values compared against getBrand's result by string equality; each is decoded once,
     * when the object is initialized.
     */
    @JvmField
    val zhenzhenBrand = StringDecoder.decode("")

    @JvmField
    val hezexinBrand = StringDecoder.decode("")

    @JvmField
    val shuhongBrand = StringDecoder.decode("")

    @JvmField
    val heyuBrand = StringDecoder.decode("")

    @JvmField
    val haiyuanyuBrand = StringDecoder.decode("")

    @JvmField
    val tanfengBrand = StringDecoder.decode("")
    /**
     * Second brand value that maps to the same TanfengPrivacyDialog as tanfengBrand.
     */
    @JvmField
    val tanfengAltBrand = StringDecoder.decode("")

    @JvmField
    val longlongBrand = StringDecoder.decode("")

    @JvmField
    val youhaoBrand = StringDecoder.decode("")

    @JvmField
    val bodianBrand = StringDecoder.decode("")

    @JvmField
    val xinglijuBrand = StringDecoder.decode("")

    @JvmField
    val youyuBrand = StringDecoder.decode("")

    @JvmField
    val qianshuoBrand = StringDecoder.decode("")

    @JvmField
    val zhenhaBrand = StringDecoder.decode("")

    @JvmField
    val youboyiBrand = StringDecoder.decode("")

    @JvmField
    val langranBrand = StringDecoder.decode("")

    @JvmField
    val lanyingBrand = StringDecoder.decode("")

    @JvmField
    val yingyuBrand = StringDecoder.decode("")

    @JvmField
    val ruitengBrand = StringDecoder.decode("")

    @JvmField
    val xiangxinBrand = StringDecoder.decode("")
    /**
     * Second brand value that maps to XiangxinPrivacyDialog, handled in its own branch after
     * xiangxinBrand.
     */
    @JvmField
    val xiangxinAltBrand = StringDecoder.decode("")

    /** 显示隐私政策协议框  */
    @JvmStatic
    fun showPrivacyDialog(
        context: Context,
        manager: FragmentManager,
        listener: PrivacyDialogListener
    ) {
        // The brand is read once, and every comparison below uses that same value.
        val brand = getBrand(context)
        // Stays null when no branch matches, so nothing is shown for an unlisted brand.
        var mDialog: AbstractPrivacyDialog<*>? = null

        // The branches are checked in order and the first equal value wins, so if two brand fields
        // held the same value, only the earlier dialog could ever be chosen.
        if (brand == zhenzhenBrand) {
            mDialog = ZhenzhenPrivacyDialog()
        } else if (brand == hezexinBrand) {
            mDialog = HezexinPrivacyDialog()
        } else if (brand == shuhongBrand) {
            mDialog = ShuhongPrivacyDialog()
        } else if (brand == heyuBrand) {
            mDialog = HeyuPrivacyDialog()
        } else if (brand == haiyuanyuBrand) {
            mDialog = HaiyuanyuPrivacyDialog()
        } else if (brand == tanfengBrand || brand == tanfengAltBrand) {
            mDialog = TanfengPrivacyDialog()
        } else if (brand == longlongBrand) {
            mDialog = LonglongPrivacyDialog()
        } else if (brand == bodianBrand) {
            mDialog = BodianPrivacyDialog()
        } else if (brand == youhaoBrand) {
            mDialog = YouhaoPrivacyDialog()
        } else if (brand == xinglijuBrand) {
            mDialog = XinglijuPrivacyDialog()
        } else if (brand == youyuBrand) {
            mDialog = YouyuPrivacyDialog()
        } else if (brand == qianshuoBrand) {
            mDialog = QianShuoPrivacyDialog()
        } else if (brand == zhenhaBrand) {
            mDialog = ZhenHaPrivacyDialog()
        } else if (brand == youboyiBrand) {
            mDialog = YouBoYiPrivacyDialog()
        } else if (brand == langranBrand) {
            mDialog = LangranPrivacyDialog()
        } else if (brand == lanyingBrand) {
            mDialog = LanyingPrivacyDialog()
        } else if (brand == yingyuBrand) {
            mDialog = YingyuPrivacyDialog()
        } else if (brand == ruitengBrand) {
            mDialog = RuitengPrivacyDialog()
        } else if (brand == xiangxinBrand) {
            mDialog = XiangxinPrivacyDialog()
        } else if (brand == xiangxinAltBrand) {
            mDialog = XiangxinPrivacyDialog()
        }

        // A brand that matches no branch returns silently, without showing a dialog and without
        // calling the listener.
        if (mDialog != null) {
            showDialog(context, manager, mDialog, listener)
        }
    }

    /** 显示隐私政策协议框  */
    @JvmStatic
    fun showDialog(
        context: Context,
        manager: FragmentManager,
        dialog: AbstractPrivacyDialog<*>,
        listener: PrivacyDialogListener
    ) {
        //监听
        dialog.setListener(listener)
        //设置参数
        var args = dialog.arguments
        // An existing arguments bundle is reused rather than replaced, so values already set on
        // the dialog are kept alongside the ROM id.
        if (args == null) {
            args = Bundle()
        }
        // Writing under dialogKey replaces any earlier value stored with that key.
        args.putString(dialogKey, RomUtils2.getRomId(context))
        // Arguments and listener are set before show, so they are already in place when the
        // fragment is created and displayed.
        dialog.arguments = args

        //显示
        dialog.show(manager, StringDecoder.decode(""))
    }

    /** 品牌在列表中（不含 haiyuanyuBrand）时返回 true，否则返回 false  */
    @JvmStatic
    fun isUnsupportedBrand(context: Context): Boolean {
        // Uses the same brand lookup as showPrivacyDialog, so both methods judge a device the same
        // way.
        val brand = getBrand(context)
        // A brand that matches none of the listed values returns !true, which is false. A listed
        // brand returns true, unless it also equals haiyuanyuBrand, in which case the result is
        // false.
        return !(if (brand == zhenzhenBrand || brand == youhaoBrand
                || brand == hezexinBrand
                || brand == shuhongBrand
                || brand == heyuBrand
                || brand == tanfengBrand || brand == tanfengAltBrand
                || brand == longlongBrand
                || brand == bodianBrand
                || brand == xinglijuBrand
                || brand == youyuBrand
                || brand == qianshuoBrand
                || brand == zhenhaBrand
                || brand == youboyiBrand
                || brand == langranBrand
                || brand == lanyingBrand
                || brand == yingyuBrand
                || brand == ruitengBrand
                || brand == xiangxinBrand
                || brand == xiangxinAltBrand) brand == haiyuanyuBrand else true)
    }

    fun getBrand(context: Context): String {
        // The ROM brand name is converted to a String so it can be compared by equality against
        // the brand fields.
        return RomUtils2.getRomBrandName(context).toString()
    }
}
