/*
 * Holds three parallel arrays. Index i of each array describes the same category, so all three
 * must stay at 22 entries in the same order. LeitnerBox finds a key with indexOf and reads the
 * title at that index.
 */
package data;

import com.example.bist.R;

/**
 * The 22 Leitner categories, paired by index: the subject key that the course lists send and the
 * server gives as a card's category, the course title, and the course image.
 */
public final class CategoryData {
    /**
     * Each key appears once, so indexOf gives a single index; for example, "zist3" is at 11,
     * giving the title زیست دوازدهم. A key that is not listed gives -1, and the title lookup then
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] categoryKeys = {
            "hesaban2", "hendeseh3", "fizik3", "shimi3", "dini3", "gosasteh", "farsi3", "english3",
            "arabi3", "salamat", "hoviat", "zist3", "riazi3", "fizik3tajrobi", "tarikh3",
            "riaziamar3", "dini3ensani", "falsafeh2", "fonoon3", "jame3", "arabi3ensani", "joghrafi3"};
    /**
     * Titles repeat: fizik3 at 2 and fizik3tajrobi at 13 both give فیزیک دوازدهم. A title
     * therefore cannot be mapped back to one key.
     */
    public static final String[] categoryTitles = {
            "حسابان دوازدهم", "هندسه دوازدهم", "فیزیک دوازدهم", "شیمی دوازدهم", "دین و زندگی دوازدهم",
            "ریاضیات گسسته دوازدهم", "فارسی دوازدهم", "انگلیسی دوازدهم", "عربی دوازدهم",
            "سلامت و بهداشت دوازدهم", "هویت اجتماعی دوازدهم", "زیست دوازدهم", "ریاضی دوازدهم",
            "فیزیک دوازدهم", "تاریخ دوازدهم", "ریاضی و آمار دوازدهم", "دین و زندگی دوازدهم",
            "فلسفه دوازدهم", "علوم و فنون ادبی دوازدهم", "جامعه شناسی دوازدهم", "عربی دوازدهم",
            "جغرافیا دوازدهم"};
    /**
     * Each entry is the drawable shown for the key at the same index.
     */
    public static final int[] imageIds = {
            R.drawable.hesaban2_riazi, R.drawable.hendese3_riazi, R.drawable.fizik3_riazi,
            R.drawable.shimi3_riazi_tajrobi, R.drawable.dini_12_ensani, R.drawable.gosaste_riazi,
            R.drawable.farsi_12, R.drawable.english_12, R.drawable.arabi3_riazi_tajrobi,
            R.drawable.salamat_12, R.drawable.hoviat12, R.drawable.zist3_tajrobi,
            R.drawable.riazi3_tajrobi, R.drawable.fizik3_tajrobi, R.drawable.tarikh_12_ensani,
            R.drawable.amar_12_ensani, R.drawable.dini_12_ensani, R.drawable.falsafe_12_ensani,
            R.drawable.fonoonadabi1_12_ensani, R.drawable.jameshenasi_12_ensani,
            R.drawable.arabiensani, R.drawable.joghrafi_12_ensani};
}
