/*
 * Stand-in for libGDX's Android fragment host (AndroidFragmentApplication of gdx-backend-android), written from
 * the project's calls: WeatherAnimationFragment extends it, hands its ApplicationListener to initializeForView
 * and posts to the UI thread with runOnUiThread; MainActivity implements its Callbacks. The real host renders on
 * a GLSurfaceView through EGL and the device's OpenGL ES, which Robolectric and a plain JVM lack. This one runs
 * the listener on the main looper: create once its view has a size, then render every 16 ms with the time since
 * the last frame; pause and resume with the fragment, dispose when it is destroyed. The engine (libGDX core:
 * SpriteBatch, TextureAtlas, AssetManager...) is the real one with its desktop native library. GL is a plain
 * stand-in that takes every call, draws nothing but the clear colour (as the view's background) and answers the
 * engine's queries (new names, shader compile and link status). Internal files are read from the app's assets, as on Android.
 */
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidFragmentApplication extends Fragment {

    public interface Callbacks {
        void exit();
    }

    static {
        GdxNativesLoader.load();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            renderFrame();
        }
    };
    private ApplicationListener listener;
    private View view;
    private boolean created;
    private long lastFrame;
    private float deltaTime;
    private int logLevel = Application.LOG_INFO;
    private int names;

    public View initializeForView(ApplicationListener listener) {
        this.listener = listener;
        view = new View(getActivity());
        Gdx.app = host(Application.class);
        Gdx.graphics = host(Graphics.class);
        Gdx.files = host(Files.class);
        Gdx.gl = Gdx.gl20 = host(GL20.class);
        return view;
    }

    public void runOnUiThread(Runnable runnable) {
        getActivity().runOnUiThread(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (created)
            listener.resume();
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(frame);
        if (created)
            listener.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (created)
            listener.dispose();
        super.onDestroy();
    }

    private void renderFrame() {
        // The surface has no size until the view is laid out.
        if (!created && view.getWidth() > 0) {
            listener.create();
            listener.resize(view.getWidth(), view.getHeight());
            created = true;
        }
        long now = SystemClock.uptimeMillis();
        deltaTime = (now - lastFrame) / 1000f;
        lastFrame = now;
        if (created)
            listener.render();
        handler.postDelayed(frame, 16);
    }

    private <T> T host(Class<T> part) {
        return part.cast(Proxy.newProxyInstance(part.getClassLoader(), new Class<?>[]{part},
                (proxy, method, args) -> answer(method, args)));
    }

    private Object answer(Method method, Object[] args) {
        switch (method.getName()) {
            case "getApplicationListener":
                return listener;
            case "getGraphics":
                return Gdx.graphics;
            case "getFiles":
                return Gdx.files;
            case "getType":
                return method.getReturnType() == Application.ApplicationType.class
                        ? Application.ApplicationType.Android : Graphics.GraphicsType.AndroidGL;
            case "getVersion":
                return Build.VERSION.SDK_INT;
            case "setLogLevel":
                logLevel = (Integer) args[0];
                return null;
            case "getLogLevel":
                return logLevel;
            case "log":
            case "error":
            case "debug":
                Log.i((String) args[0], (String) args[1]);
                return null;
            case "postRunnable":
                handler.post((Runnable) args[0]);
                return null;
            case "getWidth":
            case "getBackBufferWidth":
                return view.getWidth();
            case "getHeight":
            case "getBackBufferHeight":
                return view.getHeight();
            case "getDeltaTime":
            case "getRawDeltaTime":
                return deltaTime;
            case "getGL20":
                return Gdx.gl20;
            case "internal":
                return new AssetFileHandle(getActivity().getAssets(), (String) args[0]);
            case "glClearColor":
                // no surface to draw on: the view shows the colour the scene clears its sky to
                view.setBackgroundColor(android.graphics.Color.argb(Math.round((Float) args[3] * 255),
                        Math.round((Float) args[0] * 255), Math.round((Float) args[1] * 255), Math.round((Float) args[2] * 255)));
                return null;
            case "glCreateShader":
            case "glCreateProgram":
            case "glGenTexture":
            case "glGenBuffer":
                return ++names;
            case "glGetShaderiv":
            case "glGetProgramiv":
                int pname = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            case "glGetShaderInfoLog":
            case "glGetProgramInfoLog":
            case "glGetString":
                return "";
        }
        Class<?> type = method.getReturnType();
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    /**
     * An internal file, read from the app's assets.
     */
    static class AssetFileHandle extends FileHandle {
        private final AssetManager assets;

        AssetFileHandle(AssetManager assets, String path) {
            super(path, Files.FileType.Internal);
            this.assets = assets;
        }

        @Override
        public InputStream read() {
            try {
                return assets.open(path());
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + path(), e);
            }
        }

        @Override
        public FileHandle child(String name) {
            return new AssetFileHandle(assets, path().isEmpty() ? name : path() + "/" + name);
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new AssetFileHandle(assets, parent == null ? "" : parent.getPath());
        }
    }
}
