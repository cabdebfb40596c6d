// Stand-in host helper (part of the stand-in game), not the mod's code.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Finds files on the classpath, as the game's resource packs and FML's scan do. */
public final class Resources {
    private Resources() {}

    /** Every classpath file under root whose path matches the pattern, by path. */
    public static Map<String, URL> list(String root, String pattern) {
        Pattern regex = Pattern.compile(pattern);
        Map<String, URL> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(Resources.class.getClassLoader().getResources(root))) {
                if (url.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    // Every entry of the whole jar is checked, not only those under root, so the
                    // pattern alone must limit the paths.
                    for (JarEntry entry : Collections.list(connection.getJarFile().entries())) {
                        if (regex.matcher(entry.getName()).matches()) {
                            found.put(entry.getName(), new URL("jar:" + connection.getJarFileURL() + "!/" + entry.getName()));
                        }
                    }
                } else {
                    Path dir = Paths.get(url.toURI()), base = dir;
                    // Climbs one parent per root segment, so a root of "assets/x" gives keys like
                    // "assets/x/a.json", the same form as jar entry names.
                    for (int i = 0; i < root.split("/").length; i++) base = base.getParent();
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            String path = base.relativize(file).toString().replace('\\', '/');
                            if (Files.isRegularFile(file) && regex.matcher(path).matches()) found.put(path, file.toUri().toURL());
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list resources under " + root, e);
        }
        return found;
    }

    /** The text of every file list() finds, by path. */
    public static Map<String, String> find(String root, String pattern) {
        Map<String, String> texts = new TreeMap<>();
        list(root, pattern).forEach((path, url) -> {
            try (InputStream in = url.openStream()) {
                texts.put(path, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return texts;
    }
}
