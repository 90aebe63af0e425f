// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]?)");
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    public MutableComponent m_130940_(ChatFormatting format) { styles.add(format); return this; }

    // A translation fills in its arguments (%s, %1$s; any other pattern shows it raw); a key no language has shows as the key and its arguments.
    @Override
    public String getString() {
        if (text != null) return text;
        String format = Language.getInstance().get(key);
        // Minecraft shows only the key for a missing translation; the appended arguments are this
        // stub's own.
        if (format == null) return args.length == 0 ? key : key + Arrays.stream(args).map(MutableComponent::render).toList();
        Matcher matcher = FORMAT.matcher(format);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            if (matcher.group(2).equals("%") && matcher.group(1) == null) { matcher.appendReplacement(out, "%"); continue; }
            if (!matcher.group(2).equals("s")) return format; // only %s, %1$s and %% are taken
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            if (index < 0 || index >= args.length) return format;
            matcher.appendReplacement(out, Matcher.quoteReplacement(render(args[index])));
        }
        return matcher.appendTail(out).toString();
    }

    private static String render(Object arg) { return arg instanceof Component c ? c.getString() : String.valueOf(arg); }

    @Override public String toString() {
        return (text != null ? "literal{" + text + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}")
                + (styles.isEmpty() ? "" : styles);
    }
}
