/*
 * Enumerates market sector groups, each pairing a Persian display name with an integer value. Each
 * value is a single distinct bit: bits 0 through 22 for the named groups and the sign bit for
 * GROUP_Others. Because no two values share a bit, any set of groups folds into one Int mask with
 * no overlap. The declaration order does not follow bit order.
 */
package ir.tapsell.plus

enum class ProductGroup(val groupName: String, val groupValue: Int){
    GROUP_Shimiaye("محصولات شیمیایی",16),
    GROUP_Felezat("فلزات اساسی",64),
    GROUP_Banki("بانکها و موسسات اعتباری",16384),
    GROUP_Nafti("فرآورده های نفتی، کک و سوخت هسته ای",512),
    GROUP_Khodro("خودرو و ساخت قطعات",32),
    /**
     * Lowest bit, 1 shl 0.
     */
    GROUP_Sarmaye_Gozari("سرمایه گذاریها",1),
    GROUP_Estekhraj_Kani("استخراج کانه های فلزی",128),
    GROUP_Simani("سیمان، آهک و گچ",4),
    GROUP_Sakhtemani("انبوه سازی، املاک و مستغلات",131072),
    GROUP_Darooyi("مواد و محصولات دارویی",8),
    GROUP_Zeraat("زراعت و خدمات وابسته",1048576),
    GROUP_Lastik("لاستیک و پلاستیک", 256),
    GROUP_Mashinalat("ماشین آلات و تجهیزات", 2097152),
    GROUP_Ghand_Shekar("قند و شکر", 2048),
    GROUP_Ghazaee("محصولات غذایی و آشامیدنی به جز قند و شکر", 2),
    GROUP_Bargh_Gaz("عرضه برق، گاز، بخار و آب گرم", 4096),
    GROUP_Bime("بیمه و صندوق بازنشستگی به جز تامین اجتماعی", 32768),
    GROUP_Kashi_Seramik("کاشی و سرامیک", 8192),
    /**
     * Highest bit among the named groups, 1 shl 22.
     */
    GROUP_Haml_Naghl("حمل و نقل، انبارداری و ارتباطات", 4194304),
    GROUP_KaniGheyrFelezi("سایر محصولات کانی غیر فلزی", 524288),
    GROUP_Rayane("رایانه و فعالیتهای وابسته به آن", 262144),
    GROUP_Mahsulat_Felezi("ساخت محصولات فلزی", 1024),
    GROUP_Sandogh("صندوق سرمایه گذاری قابل معامله", 65536),
    /**
     * Int.MIN_VALUE is bit 31 alone, so any mask that includes this group is negative; the name
     * contains a zero-width non-joiner.
     */
    GROUP_Others("سایر گروه\u200cها", Int.MIN_VALUE),

}
