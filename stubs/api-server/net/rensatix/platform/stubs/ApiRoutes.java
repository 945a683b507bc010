/*
 * What the REST stand-in (ApiStandInServer) knows of the app's calls: read at start from the app's own
 * retrofit interfaces (package net/rensatix/platform/api/services: method, path template, return type)
 * and the response models they name (field names as Gson writes them). From these it tells which paths
 * are collections (a POST or GET at a template with PUT, PATCH, DELETE or GET at template/{id}, or a GET
 * and a POST at one template), how their items are addressed (the {id} parameter's name, checked against
 * the item model), where a model keeps the item ("data", a list field) and into which nested object of the
 * item a written key goes. No path of the backend is written here.
 */
package net.rensatix.platform.stubs;

import com.google.gson.annotations.SerializedName;
import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;

final class ApiRoutes {
    private static final String SERVICES = "net/rensatix/platform/api/services";
    private static final String[] VERBS = {"GET", "POST", "PUT", "PATCH", "DELETE"};

    /** One call of an interface: its HTTP method, its path's segments and what it answers. */
    static final class Route {
        final String method;
        final String[] segments;
        final Type answer;
        final List<String> queries = new ArrayList<>();

        Route(String method, String template, Type answer) {
            this.method = method;
            String path = template.contains("?") ? template.substring(0, template.indexOf('?')) : template;
            this.segments = path.replaceAll("^/+|/+$", "").split("/");
            this.answer = answer;
        }

        String template() {
            return String.join("/", segments);
        }
    }

    /** A request matched to a route: the path before the template (the service's prefix) and the parameters. */
    static final class Match {
        final Route route;
        final String prefix;
        final Map<String, String> params = new HashMap<>();

        Match(Route route, String prefix) {
            this.route = route;
            this.prefix = prefix;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    ApiRoutes(ClassLoader loader) {
        for (String name : classNames(loader)) {
            try {
                for (Method method : Class.forName(name, false, loader).getDeclaredMethods()) {
                    add(method);
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // an interface the class path cannot load is not called either
            }
        }
    }

    private void add(Method method) {
        for (Annotation annotation : method.getAnnotations()) {
            String verb = annotation.annotationType().getSimpleName();
            for (String known : VERBS) {
                if (known.equals(verb)) {
                    try {
                        Route route = new Route(verb, (String) annotation.annotationType().getMethod("value").invoke(annotation),
                                method.getGenericReturnType());
                        for (Annotation[] parameter : method.getParameterAnnotations()) {
                            for (Annotation each : parameter) {
                                if (each.annotationType().getSimpleName().equals("Query")) {
                                    route.queries.add((String) each.annotationType().getMethod("value").invoke(each));
                                }
                            }
                        }
                        routes.add(route);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private static List<String> classNames(ClassLoader loader) {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> places = loader.getResources(SERVICES);
            while (places.hasMoreElements()) {
                URL place = places.nextElement();
                if (place.getProtocol().equals("jar")) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) place.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(SERVICES + "/") && entry.endsWith(".class") && entry.indexOf('/', SERVICES.length() + 1) < 0) {
                            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
                        }
                    }
                } else {
                    String[] files = new File(URLDecoder.decode(place.getPath(), StandardCharsets.UTF_8)).list();
                    for (String file : files == null ? new String[0] : files) {
                        if (file.endsWith(".class")) {
                            names.add(SERVICES.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    /** The route of this method whose template ends the path, the one with most fixed segments first; or null. */
    Match match(String method, String path) {
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        Match best = null;
        int bestFixed = -1;
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length > parts.length) {
                continue;
            }
            int offset = parts.length - route.segments.length;
            int fixed = 0;
            Match match = new Match(route, "/" + String.join("/", java.util.Arrays.copyOfRange(parts, 0, offset)));
            for (int i = 0; i < route.segments.length && match != null; i++) {
                String segment = route.segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    match.params.put(segment.substring(1, segment.length() - 1), parts[offset + i]);
                } else if (segment.equals(parts[offset + i])) {
                    fixed++;
                } else {
                    match = null;
                }
            }
            if (match != null && fixed > bestFixed) {
                best = match;
                bestFixed = fixed;
            }
        }
        return best;
    }

    private Route find(String method, String template) {
        for (Route route : routes) {
            if (route.method.equals(method) && route.template().equals(template)) {
                return route;
            }
        }
        return null;
    }

    /** The {name} of the items at template/{name} when the template is a collection, else null. */
    String itemParameter(String template) {
        String parameter = null;
        for (Route route : routes) {
            String item = route.template();
            if (item.startsWith(template + "/{") && item.endsWith("}") && item.indexOf('/', template.length() + 1) < 0
                    && (parameter == null || !route.method.equals("GET"))) {
                parameter = item.substring(template.length() + 2, item.length() - 1);
            }
        }
        if (parameter == null && find("GET", template) != null && find("POST", template) != null) {
            parameter = "id";
        }
        return parameter;
    }

    /** The GET of a template (a collection's list answer), or null. */
    Route get(String template) {
        return find("GET", template);
    }

    /** The query keys that the GETs of a template ask by (all of them: petProduct by productId or by petId). */
    List<String> queries(String template) {
        List<String> keys = new ArrayList<>();
        for (Route route : routes) {
            if (route.method.equals("GET") && route.template().equals(template)) {
                route.queries.stream().filter(key -> !keys.contains(key)).forEach(keys::add);
            }
        }
        return keys;
    }

    /** The model a route answers with: Single/Observable/NetworkResponse unwrapped; null for Completable or JSON. */
    static Class<?> model(Type type) {
        while (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            if (!raw.getSimpleName().equals("NetworkResponse") && !raw.getName().startsWith("io.reactivex")) {
                return raw;
            }
            type = parameterized.getActualTypeArguments()[0];
        }
        Class<?> model = type instanceof Class ? (Class<?>) type : null;
        return model == null || model.getName().startsWith("io.reactivex") || model.getName().startsWith("com.google.gson") ? null : model;
    }

    /** A model's fields as Gson names them (SerializedName, else the field's name), static and transient left out. */
    static Map<String, Field> fields(Class<?> model) {
        Map<String, Field> fields = new HashMap<>();
        for (Class<?> type = model; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    SerializedName name = field.getAnnotation(SerializedName.class);
                    fields.putIfAbsent(name == null ? field.getName() : name.value(), field);
                }
            }
        }
        return fields;
    }

    /** The field of an answer model that holds its item or items: "data", else its one list; null if none. */
    static Field holder(Class<?> answer) {
        if (answer == null) {
            return null;
        }
        Map<String, Field> fields = fields(answer);
        if (fields.containsKey("data")) {
            return fields.get("data");
        }
        Field list = null;
        for (Field field : fields.values()) {
            if (Collection.class.isAssignableFrom(field.getType())) {
                if (list != null) {
                    return null;
                }
                list = field;
            }
        }
        return list;
    }

    /** True when the answer model keeps a list of items (in "data" or its one list field). */
    static boolean listed(Class<?> answer) {
        Field holder = holder(answer);
        return holder != null && Collection.class.isAssignableFrom(holder.getType());
    }

    /** The item model of an answer model: its holder's type, or the list's element type. */
    static Class<?> item(Class<?> answer) {
        Field holder = holder(answer);
        if (holder == null) {
            return answer;
        }
        if (Collection.class.isAssignableFrom(holder.getType())) {
            Type element = holder.getGenericType() instanceof ParameterizedType
                    ? ((ParameterizedType) holder.getGenericType()).getActualTypeArguments()[0] : null;
            return element instanceof Class ? (Class<?>) element : null;
        }
        return holder.getType();
    }

    /** True for a model field that holds an object of the app's own models (a place for nested keys). */
    static boolean nested(Field field) {
        Class<?> type = field.getType();
        return !type.isPrimitive() && !type.isEnum() && (type.getName().startsWith("net.rensatix.") || type.getName().startsWith("app."));
    }
}
