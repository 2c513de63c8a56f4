// Stand-in for Forge's LoadingModList: the mods found before loading, read from each META-INF/mods.toml on the class path.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public class LoadingModList {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static LoadingModList instance;

    private final List<ModFileInfo> modFiles = new ArrayList<>();

    public record ModFileInfo(String modId) {
    }

    public static LoadingModList get() {
        if (instance == null) instance = scan();
        return instance;
    }

    private static LoadingModList scan() {
        LoadingModList list = new LoadingModList();
        try {
            for (URL url : Collections.list(LoadingModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    // The first modId of a file is the mod itself; those of [[dependencies]] are named by modId too, under their table.
                    Matcher matcher = MOD_ID.matcher(toml.split("\\[\\[dependencies", 2)[0]);
                    while (matcher.find()) list.modFiles.add(new ModFileInfo(matcher.group(1)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return list;
    }

    @Nullable
    public ModFileInfo getModFileById(String modId) {
        return modFiles.stream().filter(f -> f.modId().equals(modId)).findFirst().orElse(null);
    }
}
