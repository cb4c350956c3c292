/*
 * Turns broker order-error strings into user-facing messages and handles 401 responses by clearing
 * the stored session and sending the user to login. getErrorMessage takes the status code from a
 * colon-separated error string and looks it up in a private map whose keys are that code prefixed
 * with "orderstatev6_". Any lookup miss or parse failure falls back to one fixed generic message.
 * handleUnauthorized clears BrokerPrefs before it navigates, while isUnauthorized applies the same
 * 401 test without side effects. Everything sits in the companion object, so callers use it
 * without an instance.
 */
package ir.lorritor.broker

import androidx.navigation.NavController
import ir.lorritor.bourse.R

/**
 * Carries no instance state; every member lives in the companion object.
 */
class OrderStatusMessages {
    companion object {
        /**
         * Keys must match the full prefixed form built in getErrorMessage. Several codes share
         * identical text (for example _1 and _1100, _1003 and _8018). Some values put "</br>"
         * between newline characters, so whatever displays them must cope with both.
         */
        private val messages = mapOf(
            "orderstatev6_1" to "مانده کافی نمیباشد",
            "orderstatev6_10" to "زمان شرکت در عرضه اوليه به پايان رسيده است",
            "orderstatev6_10000" to "امکان ارسال سفارش کاهنده به دلیل فعال بودن استراتژی بر روی نماد فوق مقدور نمی باشد.",
            "orderstatev6_10004" to "به دلیل عدم وجود مانده مورد نیاز برای تودیع وجه تضمین ویرایش امکان پذیر نیست.",
            "orderstatev6_10005" to "اخذ موقعیت فروش فزاینده صرفا از طریق استفاده از استراتژی های معاملاتی اختیار موجود در سامانه امکان پذیر می باشد.",
            "orderstatev6_10007" to "به دلیل عدم پذیرش توافق نامه استفاده از راهبردهای (استراتژی های ) بازار اختیار معامله توسط کاربر و یا عدم تایید آن توسط کارگزار، امکان ثبت استراتژی مقدور نیست.",
            "orderstatev6_10009" to "اخذ موقعیت فروش فزاینده صرفا از طریق استفاده از استراتژی های معاملاتی اختیار موجود در سامانه، امکان پذیر می باشد.",
            "orderstatev6_1001" to "خطای محدودیت عمومی",
            "orderstatev6_1003" to "وضعیت گروه اجازه این فعالیت را نمی دهد.زمان فعالیت بازارها : \n</br>\nسهام و حق تقدم، صندوق های سهامی و مختلط 8:45 تا 12:30\n</br>\nصندوق های درآمد ثابت و اوراق  8:25 تا 15\n</br>\nصندوق ها و سپرده های کالایی طلا 11:30 تا 15",
            "orderstatev6_1004" to "وضعیت نماد  اجازه این فعالیت را نمی دهد.",
            "orderstatev6_1050" to "فرآيند ثبت نام هنوز کامل نشده است",
            "orderstatev6_1100" to "مانده کافی نمیباشد",
            "orderstatev6_1110" to "قیمت نماد خارج از رنج تعیین شده است",
            "orderstatev6_1525" to "خطا!موجودی سهام کافی نمی باشد.",
            "orderstatev6_2005" to "تعداد سهام درخواستی باید مضربی از واحد  تعریف شده برای این نماد، باشد(مثلا ضریب 10 یا 100 و ...).",
            "orderstatev6_2006" to "حداقل ارزش سفارش خرید در بازار سهام پنج میلیون ریال و در بازار پایه پنجاه میلیون ریال می باشد",
            "orderstatev6_2014" to "مبلغ سفارش می بایست مضربی از 10 باشد.",
            "orderstatev6_2022" to "محدوده زمانی سفارش معتبر نمی باشد. محدوده زمانی مجاز برای ارسال درخواست 8:45 تا 12:30 میباشد.",
            "orderstatev6_2045" to "وضعيت سفارش اجازه عمليات ويرايش يا حذف را نمي دهد",
            "orderstatev6_2115" to "خطا! حجم وارد شده،خارج از محدوده تعریف شده در سیستم معاملات می باشد",
            "orderstatev6_2137" to "قيمت وارد شده خارج از محدوده است",
            "orderstatev6_2302" to "امکان ارسال بيش از يک سفارش در عرضه اوليه وجود ندارد",
            "orderstatev6_3013" to "خطاي محدوديت هاي عمومي",
            "orderstatev6_3500" to "در حال حاضر امکان ارسال سفارش خرید بر روی این نماد امکان پذیر نمی باشد.",
            "orderstatev6_3581" to "شما بيانيه انجام معامله در بازار پايه را قبول نکرده ايد یا در انتظار تایید کارگزاری است",
            "orderstatev6_6231" to "شما مجاز به معامله در اين بازار نيستيد",
            "orderstatev6_7000" to "امکان وایریش سفارش وجود ندارد.جواب در خواست قبلی هنوز در سیستم ثبت نشده است",
            "orderstatev6_8018" to "وضعیت گروه اجازه این فعالیت را نمی دهد.زمان فعالیت بازارها : \n</br>\nسهام و حق تقدم، صندوق های سهامی و مختلط 8:45 تا 12:30\n</br>\nصندوق های درآمد ثابت و اوراق  8:25 تا 15\n</br>\nصندوق ها و سپرده های کالایی طلا 11:30 تا 15",
            "orderstatev6_8024" to "امکان ارسال سفارش فروش مدت دار وجود ندارد",
            "orderstatev6_8026" to "حداقل ارزش سفارش فروش در بازار سهام پنج میلیون ریال و در بازار پایه پنجاه میلیون ریال می باشد",
            "orderstatev6_8027" to "امکان ثبت سفارش بر روی نمادهای اختیار فروش تبعی، بدون داشتن سهام پایه آن نماد، وجود ندارد.",
            "orderstatev6_8028" to "در این بازه زمانی امکان حذف و ویرایش سفارش وجود ندارد",
            "orderstatev6_8029" to "در این بازه زمانی امکان حذف/ویرایش سفارش وجود ندارد",
            "orderstatev6_8032" to "عدم امکان ارسال سفارش فزاینده به خاطر رسیدن به سقف مجاز موقعیت های باز بازار",
            "orderstatev6_8033" to "باتوجه به وثیقه بودن نماد امکان ارسال سفارش فروش وجود ندارد",
            "orderstatev6_8034" to "شما توافقنامه معاملات حرفه ای را قبول نکرده اید، در صورت تمایل از منوی توافقنامه ها وضیعت این توافقنامه را درحالت قبول قرار دهید",
            "orderstatev6_8035" to "شما با توجه به دستورالعمل معاملات امکان ارسال سفارش بر روی این سهم را ندارید",
            "orderstatev6_8036" to "سفارش خرید حداکثر به ميزان 50 %دامنه نوسان نسبت به قيمت آخرين معامله بيشتر باشد",
            "orderstatev6_8037" to "سفارش فروش حداکثر به ميزان 50 %دامنه نوسان نسبت به قيمت آخرين معامله کمتر باشد",
            "orderstatev6_8038" to "عدم پذیرش سفارشات خریدی که منجر به ايجاد نوسان قيمتي بيشتر از 3 درصد",
            "orderstatev6_8039" to "عدم پذیرش سفارشات فروشی که منجر به ايجاد نوسان قيمتي بيشتر از 3 درصد",
            "orderstatev6_8040" to "عدم پذيرش سفارشاتي که احتمال معامله با خود را دارد",
            "orderstatev6_8041" to "مقدار معامله خارج از محدوده تعریف شده در سیستم می باشد.",
            "orderstatev6_8043" to "توافقنامه آتي امضا نشده است",
            "orderstatev6_8045" to "تعداد سفارش بيش از حد مجاز تعيين شده براي موقعيت هاي باز مشتري مي باشد",
            "orderstatev6_8046" to "تعداد سفارش بيش از حد مجاز تعيين شده براي موقعيت هاي باز بازار مي باشد",
            "orderstatev6_8047" to "تعداد سفارش بيش از حد مجاز تعيين شده براي موقعيت هاي باز کارگزار مي باشد",
            "orderstatev6_8048" to "بازار آتي انرژي فعال نيست",
            "orderstatev6_8049" to "توافقنامه آتي انرژي امضا نشده است",
            "orderstatev6_9005" to "امکان اخذ موقعیت فزاینده فروش وجود ندارد",
            "orderstatev6_9006" to "تعداد سفارش بیش از سقف مجاز تعیین شده برای مشتری می باشد",
            "orderstatev6_9007" to "امکان اخذ موقعیت فزاینده خرید وجود ندارد",
            "orderstatev6_9011" to "امکان کاهش موقعیت های اسپرد شده به دلیل کمبود مانده جهت تودیع وجه تضمین مقدور نمی باشد.",
        )

        /**
         * Example: "a:b:1110:c" splits into four fields, the code is "1110", and the key
         * "orderstatev6_1110" is found. "a:b" has only two fields, so index 2 throws, the
         * exception is caught and the fallback is returned. "a:b:999" parses, but the key is
         * missing, so it also returns the fallback. The field is not trimmed, so "a:b:1110 " with
         * a trailing space does not match.
         */
        fun getErrorMessage(error: String): String {
            return try {
                // the third ':'-separated field of the error holds the status code
                val code = error.split(":")[2]
                // An unknown code and a malformed string both give the same fallback text, so a
                // caller cannot tell the two cases apart from the result.
                messages["orderstatev6_$code"] ?: "خطا در ارسال سفارش"
            } catch (e: Exception) {
                "خطا در ارسال سفارش"
            }
        }

        /**
         * Returns true only when code equals the exact string "401". A null code, or any other
         * value such as " 401", gives false.
         */
        fun isUnauthorized(code: String?, message: String?): Boolean {
            return code == "401"
        }

        // the stored session is cleared and navigation to login happens only for 401
        fun handleUnauthorized(code: String?, message: String?, navController: NavController?): Boolean {
            // A null code compares unequal to "401", so nothing is cleared and the method returns
            // false.
            val unauthorized = code == "401"
            // Cookies and user id are cleared before any navigation, and only when the code is
            // 401.
            if (unauthorized) {
                BrokerPrefs.clearCookies()
                BrokerPrefs.clearUserId()
                // With a null navController, the cookies and user id are still cleared and the
                // method still returns true. The user is just not moved to the login screen.
                navController?.navigate(R.id.navigation_login)
            }
            // Returns true whenever the session was cleared, so a caller can use it to stop
            // further handling of the response.
            return unauthorized
        }
    }
}
