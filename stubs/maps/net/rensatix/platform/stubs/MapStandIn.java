/*
 * Stand-in for the Google maps renderer that Google Play services supplies on a device (test class path
 * only; ShadowMapsCreator hands it to play-services-maps). It implements the library's renderer
 * interfaces with java.lang.reflect.Proxy, so the library's own SupportMapFragment, MapView, GoogleMap,
 * Marker, Polygon, Projection, CameraUpdateFactory and BitmapDescriptorFactory run over it: getMapAsync
 * calls back on the main looper; the camera moves (and animates at once), with the camera listeners told;
 * markers, polygons, polylines and circles keep what the app sets; Projection converts between LatLng and
 * screen points with a plain Web Mercator projection over the map view's size (256 dp tiles, as the real
 * renderer sizes its world); UI settings keep their flags. No tiles are drawn: the map view is an empty
 * FrameLayout that takes taps (a tap on a marker clicks it, otherwise the map; a long press is a long
 * click) and shows the marker's info window as a child view.
 * For tests: last() is the map most recently made ready; tap/longTap/tapAt/drag/tapInfoWindow act as a
 * user's finger (the app's own listeners run), and markers()/polygons()/... /camera() read what reached it.
 */
package net.rensatix.platform.stubs;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the maps library's calls to its renderer with java.lang.reflect.Proxy objects created in
 * this process. creator() returns the root proxy. Its factory methods make camera updates, bitmap
 * descriptors and a new Host for each fragment or map view delegate the library asks for. A Host
 * builds a StandInMap when first needed. Its getMapAsync posts to the main looper, marks the map
 * ready and passes the map's delegate to the app's callback. StandInMap keeps the camera, padding,
 * UI flags, listeners and shapes; each shape's proxy reads and writes its property map through the
 * name tables built in the static block. Camera moves take effect at once and then post the camera
 * listeners, while taps hit-test markers, then clickable shapes, and finally fall to the map.
 */
public final class MapStandIn {

    /** Camera move reasons of GoogleMap.OnCameraMoveStartedListener. */
    public static final int REASON_GESTURE = 1, REASON_DEVELOPER_ANIMATION = 3;
    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private static final List<StandInMap> MAPS = new ArrayList<>();
    private static Object creator;

    private MapStandIn() {
    }

    /** The map most recently made ready (getMapAsync answered), or null. */
    public static synchronized StandInMap last() {
        for (int i = MAPS.size() - 1; i >= 0; i--) if (MAPS.get(i).ready) return MAPS.get(i);
        return null;
    }

    /** The maps the renderer made lately in this run (the last 16), oldest first. */
    public static synchronized List<StandInMap> maps() {
        return new ArrayList<>(MAPS);
    }

    /** The renderer that the library loads in place of Play services' one. */
    static synchronized com.google.android.gms.maps.internal.zzf creator() {
        if (creator == null) creator = proxy(com.google.android.gms.maps.internal.zzf.class, MapStandIn::onCreator);
        return (com.google.android.gms.maps.internal.zzf) creator;
    }

    interface Call {
        Object on(String name, Object[] args) throws Exception;
    }

    static Object proxy(Class<?> type, Call call) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, m, a) -> {
            Object[] args = a == null ? new Object[0] : a;
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return type.getSimpleName() + " (map stand-in)";
                }
            }
            if (m.getName().equals("asBinder")) return null;
            Object r = call.on(m.getName(), args);
            return r != null ? r : zero(m.getReturnType());
        });
    }

    static Object zero(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == int.class) return 0;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == long.class) return 0L;
        return null;
    }

    private static Object onCreator(String name, Object[] a) {
        switch (name) {
            case "zzd": return 1; // renderer: legacy
            case "zze": return proxy(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class, MapStandIn::onCameraUpdate);
            case "zzf": return proxy(com.google.android.gms.maps.internal.IMapFragmentDelegate.class,
                    new Host((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]))::on);
            case "zzg": return proxy(com.google.android.gms.maps.internal.IMapViewDelegate.class,
                    new Host((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]))::on);
            case "zzj": return proxy(com.google.android.gms.internal.maps.zzi.class, MapStandIn::onBitmapDescriptor);
            default: return null; // init calls
        }
    }

    /** A camera update: what the camera becomes on a given map. */
    interface Move {
        CameraPosition apply(StandInMap map);
    }

    private static Object onCameraUpdate(String name, Object[] a) {
        Move move;
        switch (name) {
            case "newCameraPosition": move = m -> (CameraPosition) a[0]; break;
            case "newLatLng": move = m -> new CameraPosition((LatLng) a[0], m.camera.zoom, m.camera.tilt, m.camera.bearing); break;
            case "newLatLngZoom": move = m -> new CameraPosition((LatLng) a[0], (Float) a[1], m.camera.tilt, m.camera.bearing); break;
            case "newLatLngBounds": move = m -> m.fit((LatLngBounds) a[0], m.width(), m.height(), (Integer) a[1]); break;
            case "newLatLngBoundsWithSize": move = m -> m.fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]); break;
            case "scrollBy": move = m -> m.with(m.projection().fromScreen(m.centerX() + (Float) a[0], m.centerY() + (Float) a[1]), m.camera.zoom); break;
            case "zoomIn": move = m -> m.with(m.camera.target, m.camera.zoom + 1); break;
            case "zoomOut": move = m -> m.with(m.camera.target, m.camera.zoom - 1); break;
            case "zoomTo": move = m -> m.with(m.camera.target, (Float) a[0]); break;
            case "zoomBy": move = m -> m.with(m.camera.target, m.camera.zoom + (Float) a[0]); break;
            case "zoomByWithFocus": move = m -> {
                // the LatLng under the focus stays under it
                Projection before = m.projection();
                LatLng focus = before.fromScreen((Integer) a[1], (Integer) a[2]);
                StandInMap.Camera zoomed = m.new Camera(m.with(m.camera.target, m.camera.zoom + (Float) a[0]));
                double[] at = zoomed.projection().toScreen(focus);
                return m.with(zoomed.projection().fromScreen(m.centerX() + at[0] - (Integer) a[1], m.centerY() + at[1] - (Integer) a[2]), zoomed.position.zoom);
            }; break;
            default: throw new UnsupportedOperationException("camera update " + name);
        }
        return ObjectWrapper.wrap(move);
    }

    private static Object onBitmapDescriptor(String name, Object[] a) {
        switch (name) {
            case "zzd": return ObjectWrapper.wrap("defaultMarker");
            case "zze": return ObjectWrapper.wrap("defaultMarker:" + a[0]);
            case "zzf": return ObjectWrapper.wrap("asset:" + a[0]);
            case "zzg": return ObjectWrapper.wrap(a[0]); // the Bitmap itself
            case "zzh": return ObjectWrapper.wrap("file:" + a[0]);
            case "zzi": return ObjectWrapper.wrap("path:" + a[0]);
            case "zzk": return ObjectWrapper.wrap("resource:" + a[0]);
            default: return ObjectWrapper.wrap(name + ":" + a[0]);
        }
    }

    /** The renderer's side of one SupportMapFragment or MapView: the map and its view. */
    static final class Host {
        final Context context;
        StandInMap map;

        Host(Context context) {
            this.context = context;
        }

        Object on(String name, Object[] a) {
            switch (name) {
                case "onCreate":
                    if (map == null) map = new StandInMap(context);
                    return null;
                case "onCreateView":
                    LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    if (map == null) map = new StandInMap(inflater.getContext());
                    return ObjectWrapper.wrap(map.newView(inflater.getContext()));
                case "getView":
                    return ObjectWrapper.wrap(map.view != null ? map.view : map.newView(context));
                case "getMap": return map.delegate;
                case "isReady": return map != null;
                case "getMapAsync":
                    if (map == null) map = new StandInMap(context);
                    Object callback = a[0];
                    StandInMap ready = map;
                    main(() -> {
                        ready.ready = true;
                        invoke(callback, "zzb", ready.delegate);
                        ready.loaded();
                    });
                    return null;
                default: return null; // lifecycle
            }
        }
    }

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static Object invoke(Object target, String name, Object... args) {
        if (target == null) return null;
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable t = e.getCause();
                    if (t instanceof RuntimeException) throw (RuntimeException) t;
                    if (t instanceof Error) throw (Error) t;
                    throw new RuntimeException(t);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException(target.getClass() + " has no " + name);
    }

    /** A plain Web Mercator projection of one camera over a view of a given size. */
    public static final class Projection {
        final CameraPosition camera;
        final int width, height, left, top, right, bottom;
        final float density;

        Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
            this.camera = camera;
            this.width = width;
            this.height = height;
            this.left = padding[0];
            this.top = padding[1];
            this.right = padding[2];
            this.bottom = padding[3];
            this.density = density;
        }

        double world() {
            return 256 * density * Math.pow(2, camera.zoom);
        }

        static double[] mercator(LatLng p) {
            double s = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
            return new double[] {(p.longitude + 180) / 360, 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)};
        }

        static LatLng fromMercator(double x, double y) {
            double lng = x * 360 - 180;
            lng = ((lng + 180) % 360 + 360) % 360 - 180;
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), lng);
        }

        double cx() {
            return left + (width - left - right) / 2.0;
        }

        double cy() {
            return top + (height - top - bottom) / 2.0;
        }

        /** Screen position of a LatLng (x, y in pixels). */
        public double[] toScreen(LatLng p) {
            double w = world();
            double[] c = mercator(camera.target), m = mercator(p);
            double dx = (m[0] - c[0]) * w, dy = (m[1] - c[1]) * w;
            if (dx > w / 2) dx -= w;
            if (dx < -w / 2) dx += w;
            // Tilt is ignored here: only the bearing rotates the offset, so a tilted camera
            // projects exactly like a flat one, whereas the real renderer draws a tilted map in
            // perspective and its screen points shift with the tilt.
            double b = Math.toRadians(camera.bearing), cos = Math.cos(b), sin = Math.sin(b);
            return new double[] {cx() + dx * cos + dy * sin, cy() - dx * sin + dy * cos};
        }

        public Point toScreenLocation(LatLng p) {
            double[] s = toScreen(p);
            return new Point((int) Math.round(s[0]), (int) Math.round(s[1]));
        }

        /** The LatLng at a screen position. */
        public LatLng fromScreen(double x, double y) {
            double w = world();
            double rx = x - cx(), ry = y - cy();
            double b = Math.toRadians(camera.bearing), cos = Math.cos(b), sin = Math.sin(b);
            double[] c = mercator(camera.target);
            return fromMercator(c[0] + (rx * cos - ry * sin) / w, c[1] + (rx * sin + ry * cos) / w);
        }

        VisibleRegion visibleRegion() {
            LatLng nl = fromScreen(0, height), nr = fromScreen(width, height), fl = fromScreen(0, 0), fr = fromScreen(width, 0);
            LatLngBounds bounds = LatLngBounds.builder().include(nl).include(nr).include(fl).include(fr).build();
            return new VisibleRegion(nl, nr, fl, fr, bounds);
        }

        Object delegate() {
            return proxy(com.google.android.gms.maps.internal.IProjectionDelegate.class, (name, a) -> {
                switch (name) {
                    case "toScreenLocation":
                    case "toScreenLocationWithAltitude":
                        return ObjectWrapper.wrap(toScreenLocation((LatLng) a[0]));
                    case "fromScreenLocation":
                        Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                        return fromScreen(p.x, p.y);
                    case "getVisibleRegion": return visibleRegion();
                    default: return null;
                }
            });
        }
    }

    /** A marker, polygon, polyline or circle: what the app set on it. */
    public static final class Shape {
        public final String kind, id;
        final Map<String, Object> props = new HashMap<>();
        final StandInMap map;
        Object delegate;
        boolean removed;

        Shape(StandInMap map, String kind, String id) {
            this.map = map;
            this.kind = kind;
            this.id = id;
        }

        /** A property the app set: position, title, snippet, icon, points, visible, tag, fillColor, ... */
        public Object get(String prop) {
            Object v = props.get(prop);
            if (v instanceof IObjectWrapper) return ObjectWrapper.unwrap((IObjectWrapper) v);
            return v;
        }

        public LatLng position() {
            return (LatLng) props.get(kind.equals("circle") ? "center" : "position");
        }

        @SuppressWarnings("unchecked")
        public List<LatLng> points() {
            return (List<LatLng>) props.get("points");
        }

        public String title() {
            return (String) props.get("title");
        }

        public boolean visible() {
            return Boolean.TRUE.equals(props.get("visible"));
        }

        @Override
        public String toString() {
            return kind + " " + id + " " + props;
        }
    }

    // The library's shape interfaces (renderer side), method by method: getters and setters of a property.
    private static final Map<String, String[]> TABLES = new HashMap<>();
    private static final Map<String, List<Map<String, String>>> METHODS = new HashMap<>();
    private static final Map<String, String> PREFIX = pairs("marker m polygon pg polyline pl circle c");
    static {
        TABLES.put("marker", new String[] {
            "zzd alpha zze rotation zzf zIndex zzi tag zzj position zzl snippet zzm title zzF draggable zzG flat zzH infoWindowShown zzI visible zzh icon",
            "zzp alpha zzq anchor zzr draggable zzs flat zzt icon zzu icon zzv infoWindowAnchor zzw position zzx rotation zzy snippet zzz tag zzA title zzB visible zzC zIndex",
            "zzg zzk zzo zzE"});
        TABLES.put("polygon", new String[] {
            "zzd strokeWidth zze zIndex zzf fillColor zzg strokeColor zzh strokeJointType zzj tag zzl holes zzm points zzn strokePattern zzC clickable zzD geodesic zzE visible",
            "zzp clickable zzq fillColor zzr geodesic zzs holes zzt points zzu strokeColor zzv strokeJointType zzw strokePattern zzx strokeWidth zzy tag zzz visible zzA zIndex",
            "zzi zzk zzo zzB"});
        TABLES.put("polyline", new String[] {
            "zzd width zze zIndex zzf color zzg jointType zzi tag zzj endCap zzk startCap zzm pattern zzn points zzo spans zzE clickable zzF geodesic zzG visible",
            "zzq clickable zzr color zzs endCap zzt geodesic zzu jointType zzv pattern zzw points zzx spans zzy startCap zzz tag zzA visible zzB width zzC zIndex",
            "zzh zzl zzp zzD"});
        TABLES.put("circle", new String[] {
            "zzd radius zze strokeWidth zzf zIndex zzg fillColor zzh strokeColor zzj tag zzk center zzm strokePattern zzz clickable zzA visible",
            "zzo center zzp clickable zzq fillColor zzr radius zzs strokeColor zzt strokePattern zzu strokeWidth zzv tag zzw visible zzx zIndex",
            "zzi zzl zzn zzy"});
        for (Map.Entry<String, String[]> e : TABLES.entrySet()) {
            List<Map<String, String>> m = new ArrayList<>();
            m.add(pairs(e.getValue()[0]));
            m.add(pairs(e.getValue()[1]));
            METHODS.put(e.getKey(), m);
        }
    }

    static Map<String, String> pairs(String s) {
        Map<String, String> m = new HashMap<>();
        String[] w = s.split(" ");
        for (int i = 0; i + 1 < w.length; i += 2) m.put(w[i], w[i + 1]);
        return m;
    }

    /** One GoogleMap on the renderer's side. */
    public static final class StandInMap {
        final Context context;
        final Object delegate;
        final Map<String, Object> listeners = new HashMap<>();
        final Map<String, Object> ui = new HashMap<>();
        final List<Shape> shapes = new ArrayList<>();
        final int[] padding = new int[4];
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
        float minZoom = MIN_ZOOM, maxZoom = MAX_ZOOM;
        int mapType = 1, next;
        boolean ready, loaded, myLocation, traffic, buildings = true, indoor = true;
        FrameLayout view;
        Shape infoWindowMarker;
        View infoWindow;

        StandInMap(Context context) {
            this.context = context;
            this.delegate = proxy(com.google.android.gms.maps.internal.IGoogleMapDelegate.class, this::on);
            for (String s : new String[] {"Compass", "IndoorLevelPicker", "MapToolbar", "MyLocationButton", "RotateGestures",
                    "ScrollGestures", "ScrollGesturesEnabledDuringRotateOrZoom", "TiltGestures", "ZoomGestures"}) ui.put(s, true);
            ui.put("ZoomControls", false);
            synchronized (MapStandIn.class) {
                MAPS.add(this);
                if (MAPS.size() > 16) MAPS.remove(0); // a run's earlier screens are let go
            }
        }

        // --- what reached the map ---

        public CameraPosition camera() {
            return camera;
        }

        public List<Shape> markers() {
            return live("marker");
        }

        public List<Shape> polygons() {
            return live("polygon");
        }

        public List<Shape> polylines() {
            return live("polyline");
        }

        public List<Shape> circles() {
            return live("circle");
        }

        public int mapType() {
            return mapType;
        }

        public boolean isMyLocationEnabled() {
            return myLocation;
        }

        /** A UI setting by the name after set/is: "ZoomControls", "ScrollGestures", ... */
        public boolean uiSetting(String name) {
            return Boolean.TRUE.equals(ui.get(name));
        }

        /** The listener the app set with GoogleMap's setter of that name (the library's wrapper), or null. */
        public boolean hasListener(String setter) {
            return listeners.get(setter) != null;
        }

        public FrameLayout view() {
            return view;
        }

        /** The info window view now shown (the app's InfoWindowAdapter view or a plain one), or null. */
        public View infoWindow() {
            return infoWindow;
        }

        public Projection projection() {
            return new Camera(camera).projection();
        }

        List<Shape> live(String kind) {
            List<Shape> r = new ArrayList<>();
            for (Shape s : shapes) if (s.kind.equals(kind)) r.add(s);
            return r;
        }

        // --- a user's finger ---

        /** A tap at a LatLng: on a marker there, it clicks the marker, else a clickable shape, else the map. */
        public void tap(LatLng at) {
            double[] p = projection().toScreen(at);
            tap(at, p[0], p[1]);
        }

        /** A tap at a screen point of the map view. */
        public void tapAt(int x, int y) {
            tap(projection().fromScreen(x, y), x, y);
        }

        public void longTap(LatLng at) {
            hideInfoWindow();
            invoke(listeners.get("setOnMapLongClickListener"), "zzb", at);
        }

        public void longTapAt(int x, int y) {
            longTap(projection().fromScreen(x, y));
        }

        /** Drags a draggable marker to a LatLng (start, move, end, as a finger does). */
        public void drag(Shape marker, LatLng to) {
            if (!Boolean.TRUE.equals(marker.props.get("draggable"))) throw new IllegalStateException(marker + " is not draggable");
            Object l = listeners.get("setOnMarkerDragListener");
            invoke(l, "zzd", marker.delegate);
            marker.props.put("position", to);
            invoke(l, "zzb", marker.delegate);
            invoke(l, "zzc", marker.delegate);
        }

        /** Taps the info window now shown. */
        public void tapInfoWindow() {
            if (infoWindowMarker == null) throw new IllegalStateException("no info window shown");
            invoke(listeners.get("setOnInfoWindowClickListener"), "zzb", infoWindowMarker.delegate);
        }

        /** A user's pan of the map by a number of pixels (the camera listeners hear a gesture). */
        public void pan(float dx, float dy) {
            Projection p = projection();
            move(with(p.fromScreen(p.cx() + dx, p.cy() + dy), camera.zoom), REASON_GESTURE, null);
        }

        /** A user's pinch and pan that brings the map to a LatLng at a zoom. */
        public void gestureTo(LatLng target, float zoom) {
            move(with(target, zoom), REASON_GESTURE, null);
        }

        void tap(LatLng at, double x, double y) {
            Shape hit = null;
            // A marker counts as hit within a fixed 24 dp circle around its position (about 63 px
            // at density 2.625), whatever its icon or anchor; the real renderer tests the area of
            // the drawn icon instead.
            float radius = 24 * density();
            for (Shape s : shapes) {
                if (!s.kind.equals("marker") || !s.visible()) continue;
                double[] p = projection().toScreen(s.position());
                if (Math.hypot(p[0] - x, p[1] - y) <= radius) hit = s; // the last drawn is on top
            }
            if (hit != null) {
                Object l = listeners.get("setOnMarkerClickListener");
                boolean consumed = l != null && Boolean.TRUE.equals(invoke(l, "zzb", hit.delegate));
                if (!consumed) {
                    showInfoWindow(hit);
                    move(with(hit.position(), camera.zoom), REASON_DEVELOPER_ANIMATION, null);
                }
                return;
            }
            hideInfoWindow();
            for (int i = shapes.size() - 1; i >= 0; i--) {
                Shape s = shapes.get(i);
                if (!Boolean.TRUE.equals(s.props.get("clickable")) || !s.visible()) continue;
                if (s.kind.equals("polygon") && inside(at, s.points())) {
                    invoke(listeners.get("setOnPolygonClickListener"), "zzb", s.delegate);
                    return;
                }
                if (s.kind.equals("circle") && distance(at, s.position()) <= (Double) s.props.get("radius")) {
                    invoke(listeners.get("setOnCircleClickListener"), "zzb", s.delegate);
                    return;
                }
            }
            invoke(listeners.get("setOnMapClickListener"), "zzb", at);
        }

        static boolean inside(LatLng p, List<LatLng> ring) {
            boolean in = false;
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                LatLng a = ring.get(i), b = ring.get(j);
                if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
                        && p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) in = !in;
            }
            return in;
        }

        static double distance(LatLng a, LatLng b) {
            double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371009 * Math.asin(Math.sqrt(h));
        }

        void showInfoWindow(Shape marker) {
            hideInfoWindow();
            Object adapter = listeners.get("setInfoWindowAdapter");
            View v = null;
            if (adapter != null) {
                v = (View) ObjectWrapper.unwrap((IObjectWrapper) invoke(adapter, "zzc", marker.delegate));
                if (v == null) v = (View) ObjectWrapper.unwrap((IObjectWrapper) invoke(adapter, "zzb", marker.delegate));
            }
            if (v == null && marker.title() == null) return; // the renderer shows no window without a title
            if (v == null) {
                LinearLayout box = new LinearLayout(context);
                box.setOrientation(LinearLayout.VERTICAL);
                TextView title = new TextView(context);
                title.setText(marker.title());
                box.addView(title);
                if (marker.props.get("snippet") != null) {
                    TextView snippet = new TextView(context);
                    snippet.setText((String) marker.props.get("snippet"));
                    box.addView(snippet);
                }
                v = box;
            }
            infoWindow = v;
            infoWindowMarker = marker;
            marker.props.put("infoWindowShown", true);
            // The info window is added as a live child view of the map view, so its widgets can be
            // found and inspected; the real renderer draws the adapter's view once as an image and
            // does not keep it live.
            if (view != null) {
                if (v.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) v.getParent()).removeView(v);
                view.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        void hideInfoWindow() {
            if (infoWindowMarker == null) return;
            Shape marker = infoWindowMarker;
            marker.props.put("infoWindowShown", false);
            if (view != null && infoWindow != null) view.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
            invoke(listeners.get("setOnInfoWindowCloseListener"), "zzb", marker.delegate);
        }

        // --- the camera ---

        float density() {
            return context.getResources().getDisplayMetrics().density;
        }

        int width() {
            return view != null && view.getWidth() > 0 ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        }

        int height() {
            return view != null && view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
        }

        double centerX() {
            return projection().cx();
        }

        double centerY() {
            return projection().cy();
        }

        CameraPosition with(LatLng target, float zoom) {
            return new CameraPosition(target, zoom, camera.tilt, camera.bearing);
        }

        /** The camera that shows the bounds in a w x h view with a padding, as newLatLngBounds does. */
        CameraPosition fit(LatLngBounds b, int w, int h, int pad) {
            double[] sw = Projection.mercator(b.southwest), ne = Projection.mercator(b.northeast);
            double dx = ne[0] - sw[0];
            if (dx < 0) dx += 1;
            double dy = sw[1] - ne[1];
            double tile = 256 * density();
            double zx = dx > 0 ? Math.log(Math.max(1, w - 2 * pad) / (dx * tile)) / Math.log(2) : MAX_ZOOM;
            double zy = dy > 0 ? Math.log(Math.max(1, h - 2 * pad) / (dy * tile)) / Math.log(2) : MAX_ZOOM;
            LatLng center = Projection.fromMercator(sw[0] + dx / 2, (sw[1] + ne[1]) / 2);
            return new CameraPosition(center, (float) Math.min(zx, zy), 0, 0);
        }

        final class Camera {
            final CameraPosition position;

            Camera(CameraPosition position) {
                this.position = position;
            }

            Projection projection() {
                return new Projection(position, width(), height(), padding, density());
            }
        }

        void move(CameraPosition to, int reason, Object callback) {
            float zoom = Math.max(minZoom, Math.min(maxZoom, to.zoom));
            double lat = Math.max(-85.05112878, Math.min(85.05112878, to.target.latitude));
            camera = new CameraPosition(new LatLng(lat, to.target.longitude), zoom, to.tilt, to.bearing);
            main(() -> {
                invoke(listeners.get("setOnCameraMoveStartedListener"), "zzb", reason);
                invoke(listeners.get("setOnCameraMoveListener"), "zzb");
                invoke(listeners.get("setOnCameraChangeListener"), "zzb", camera);
                invoke(listeners.get("setOnCameraIdleListener"), "zzb");
                invoke(callback, "zzc"); // CancelableCallback.onFinish
            });
        }

        void loaded() {
            // The load callback runs once, right after onMapReady, and only if the app has set it
            // by then; the real map calls it when it has finished rendering its tiles.
            if (loaded) return;
            loaded = true;
            invoke(listeners.get("setOnMapLoadedCallback"), "zzb");
        }

        FrameLayout newView(Context ctx) {
            view = new MapSurface(ctx, this);
            return view;
        }

        Shape add(String kind, Map<String, Object> props) {
            Shape s = new Shape(this, kind, PREFIX.get(kind) + (next++));
            s.props.putAll(props);
            Map<String, String> getters = METHODS.get(kind).get(0), setters = METHODS.get(kind).get(1);
            String[] special = TABLES.get(kind)[2].split(" "); // hashCode, id, remove, equals
            s.delegate = proxy(shapeInterface(kind), (name, a) -> {
                if (getters.containsKey(name)) return s.props.get(getters.get(name));
                if (setters.containsKey(name)) {
                    s.props.put(setters.get(name), a.length == 1 ? a[0] : a.clone());
                    return null;
                }
                if (name.equals(special[0])) return s.id.hashCode();
                if (name.equals(special[1])) return s.id;
                if (name.equals(special[2])) {
                    if (infoWindowMarker == s) hideInfoWindow();
                    s.removed = true;
                    shapes.remove(s);
                    return null;
                }
                if (name.equals(special[3])) return s.delegate == a[0];
                if (kind.equals("marker") && name.equals("zzD")) {
                    showInfoWindow(s);
                    return null;
                }
                if (kind.equals("marker") && name.equals("zzn")) {
                    if (infoWindowMarker == s) hideInfoWindow();
                    return null;
                }
                return null;
            });
            shapes.add(s);
            return s;
        }

        static Class<?> shapeInterface(String kind) {
            switch (kind) {
                case "marker": return com.google.android.gms.internal.maps.zzah.class;
                case "polygon": return com.google.android.gms.internal.maps.zzam.class;
                case "polyline": return com.google.android.gms.internal.maps.zzap.class;
                default: return com.google.android.gms.internal.maps.zzl.class;
            }
        }

        static IObjectWrapper icon(BitmapDescriptor d) {
            return d == null ? ObjectWrapper.wrap("defaultMarker") : d.zza();
        }

        Object on(String name, Object[] a) {
            if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter")) {
                listeners.put(name, a[0]);
                return null;
            }
            Map<String, Object> p = new HashMap<>();
            switch (name) {
                case "getCameraPosition": return camera;
                case "moveCamera":
                    move(((Move) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(this), REASON_DEVELOPER_ANIMATION, null);
                    return null;
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move(((Move) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(this), REASON_DEVELOPER_ANIMATION, a.length > 1 ? a[a.length - 1] : null);
                    return null;
                case "stopAnimation": return null;
                case "getProjection": return projection().delegate();
                case "getUiSettings":
                    return proxy(com.google.android.gms.maps.internal.IUiSettingsDelegate.class, (n, b) -> {
                        if (n.equals("setAllGesturesEnabled")) {
                            for (String g : new String[] {"RotateGestures", "ScrollGestures", "TiltGestures", "ZoomGestures"}) ui.put(g, b[0]);
                            return null;
                        }
                        if (n.startsWith("set")) {
                            ui.put(n.substring(3).replace("Enabled", ""), b[0]);
                            return null;
                        }
                        return ui.get(n.substring(2).replace("Enabled", ""));
                    });
                case "addMarker": {
                    MarkerOptions o = (MarkerOptions) a[0];
                    p.put("position", o.getPosition());
                    p.put("title", o.getTitle());
                    p.put("snippet", o.getSnippet());
                    p.put("icon", icon(o.getIcon()));
                    p.put("anchor", new Object[] {o.getAnchorU(), o.getAnchorV()});
                    p.put("infoWindowAnchor", new Object[] {o.getInfoWindowAnchorU(), o.getInfoWindowAnchorV()});
                    p.put("draggable", o.isDraggable());
                    p.put("visible", o.isVisible());
                    p.put("flat", o.isFlat());
                    p.put("rotation", o.getRotation());
                    p.put("alpha", o.getAlpha());
                    p.put("zIndex", o.getZIndex());
                    p.put("infoWindowShown", false);
                    return add("marker", p).delegate;
                }
                case "addPolygon": {
                    PolygonOptions o = (PolygonOptions) a[0];
                    p.put("points", new ArrayList<>(o.getPoints()));
                    p.put("holes", new ArrayList<>(o.getHoles()));
                    p.put("strokeWidth", o.getStrokeWidth());
                    p.put("strokeColor", o.getStrokeColor());
                    p.put("strokeJointType", o.getStrokeJointType());
                    p.put("strokePattern", o.getStrokePattern());
                    p.put("fillColor", o.getFillColor());
                    p.put("zIndex", o.getZIndex());
                    p.put("visible", o.isVisible());
                    p.put("geodesic", o.isGeodesic());
                    p.put("clickable", o.isClickable());
                    return add("polygon", p).delegate;
                }
                case "addPolyline": {
                    PolylineOptions o = (PolylineOptions) a[0];
                    p.put("points", new ArrayList<>(o.getPoints()));
                    p.put("width", o.getWidth());
                    p.put("color", o.getColor());
                    p.put("jointType", o.getJointType());
                    p.put("pattern", o.getPattern());
                    p.put("startCap", o.getStartCap());
                    p.put("endCap", o.getEndCap());
                    p.put("zIndex", o.getZIndex());
                    p.put("visible", o.isVisible());
                    p.put("geodesic", o.isGeodesic());
                    p.put("clickable", o.isClickable());
                    return add("polyline", p).delegate;
                }
                case "addCircle": {
                    CircleOptions o = (CircleOptions) a[0];
                    p.put("center", o.getCenter());
                    p.put("radius", o.getRadius());
                    p.put("strokeWidth", o.getStrokeWidth());
                    p.put("strokeColor", o.getStrokeColor());
                    p.put("strokePattern", o.getStrokePattern());
                    p.put("fillColor", o.getFillColor());
                    p.put("zIndex", o.getZIndex());
                    p.put("visible", o.isVisible());
                    p.put("clickable", o.isClickable());
                    return add("circle", p).delegate;
                }
                case "clear":
                    hideInfoWindow();
                    for (Shape s : shapes) s.removed = true;
                    shapes.clear();
                    return null;
                case "getMapType": return mapType;
                case "setMapType": mapType = (Integer) a[0]; return null;
                case "setPadding":
                    for (int i = 0; i < 4; i++) padding[i] = (Integer) a[i];
                    return null;
                case "getMinZoomLevel": return minZoom;
                case "getMaxZoomLevel": return maxZoom;
                case "setMinZoomPreference": minZoom = Math.max(MIN_ZOOM, (Float) a[0]); return null;
                case "setMaxZoomPreference": maxZoom = Math.min(MAX_ZOOM, (Float) a[0]); return null;
                case "resetMinMaxZoomPreference": minZoom = MIN_ZOOM; maxZoom = MAX_ZOOM; return null;
                case "setMyLocationEnabled": myLocation = (Boolean) a[0]; return null;
                case "isMyLocationEnabled": return myLocation;
                case "setTrafficEnabled": traffic = (Boolean) a[0]; return null;
                case "isTrafficEnabled": return traffic;
                case "setBuildingsEnabled": buildings = (Boolean) a[0]; return null;
                case "isBuildingsEnabled": return buildings;
                case "setIndoorEnabled": indoor = (Boolean) a[0]; return true;
                case "isIndoorEnabled": return indoor;
                // No style is parsed or applied, and true comes back for any style; the real map
                // returns false when the given style cannot be parsed.
                case "setMapStyle": return true;
                case "getMapAsync":
                    main(() -> invoke(a[0], "zzb", delegate));
                    return null;
                default: return null; // lifecycle, content description, location source, watermark
            }
        }
    }

    /** The map's view: no tiles; it takes a finger's taps and long presses. */
    static final class MapSurface extends FrameLayout {
        final StandInMap map;
        float downX, downY;

        MapSurface(Context context, StandInMap map) {
            super(context);
            this.map = map;
            setContentDescription("Google Map");
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    // The whole drag is applied once, when the finger lifts, as a single pan from
                    // the down point (a down at 100,100 and an up at 40,100 pans by 60 px). The
                    // real map scrolls along with each move and flings; a press that outlasts the
                    // long-press timeout is also only recognised at lift here.
                    if (Math.hypot(e.getX() - downX, e.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        map.pan(downX - e.getX(), downY - e.getY());
                    } else if (e.getEventTime() - e.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                        map.longTapAt((int) e.getX(), (int) e.getY());
                    } else {
                        map.tapAt((int) e.getX(), (int) e.getY());
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
