// Stand-in for the JChineseConvertor library (not served by any registry): simplified to
// traditional Chinese conversion handed on to the served opencc4j.
package taobe.tec.jcc;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

public class JChineseConvertor {
    private static final JChineseConvertor INSTANCE = new JChineseConvertor();

    public static JChineseConvertor getInstance() {
        return INSTANCE;
    }

    public String s2t(String text) {
        return ZhConverterUtil.toTraditional(text);
    }
}
