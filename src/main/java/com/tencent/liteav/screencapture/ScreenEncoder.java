/*
 * Runs a GL texture pipeline on a dedicated HandlerThread. start checks the API level and creates
 * an EncodeHandler, which builds a GL core, a texture-backed SurfaceTexture and a renderer, then
 * paces frames from that surface to the callback at the requested rate. The outer methods only
 * post integer-coded messages to the handler under the instance lock: 100 start, 101 stop, 102
 * frame, 103 fps, and 104, which only runs its runnable. As a result, all GL work stays on the
 * encoder thread. A generation counter, bumped by every start and stop, lets the handler drop
 * messages meant for a discarded session. The c_2 callback is held weakly and receives start
 * results, frames and the stop notification.
 */
package com.tencent.liteav.screencapture;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.tencent.liteav.basic.d.d_2;
import com.tencent.liteav.basic.d.e_2;
import com.tencent.liteav.basic.d.f_2;
import com.tencent.liteav.basic.d.g;
import com.tencent.liteav.basic.util.TXCTimeUtil;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLContext;

public class ScreenEncoder {

    /**
     * Creates and releases its GL and surface objects only inside its own message handling, on the
     * encoder thread.
     */
    protected class EncodeHandler extends Handler {
        /**
         * Copied from the outer counter when the handler is created, then compared with it to spot
         * messages queued for an earlier session.
         */
        public int generation = 0;

        //Texture and Surface
        public int[] textureIds = null;
        public Surface surface = null;
        public SurfaceTexture surfaceTexture = null;

        //image size
        public int width = 720;
        public int height = 1280;
        /**
         * startEncoder overwrites these defaults with the outer width, height and fps, clamping
         * fps to at least 1.
         */
        public int fps = 25;

        /**
         * Set by the one-shot frame-available runnable; until then, handleFrame only resets the
         * pacing window.
         */
        protected boolean started = false;
        /**
         * frameCount counts the frames emitted since windowStartNs; together they cap output at
         * fps frames per second.
         */
        protected long frameCount = 0;
        protected long windowStartNs = 0;

        //rendering
        protected com.tencent.liteav.basic.d.b_2 eglCore = null;
        protected d_2 renderer = null;

        /**
         * Reused on every frame to receive the SurfaceTexture transform.
         */
        float[] transformMatrix = new float[16];


        public EncodeHandler(Looper looper, ScreenEncoder outer) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // stale messages from an earlier generation are dropped, except stop
            if (null == msg || (this.generation != ScreenEncoder.this.generation && 101 != msg.what)) {
                return;
            }
            switch (msg.what) {
                case 100:
                    handleStart(msg);
                    break;
                case 101:
                    handleStop(msg);
                    break;
                case 102:
                    handleFrame(msg);
                    break;
                case 103:
                    handleSetFps(msg);
                    break;
            }
            // A Runnable attached as msg.obj runs after the switch. A stop's cleanup therefore
            // follows handleStop, and code 104, which has no case, just runs its runnable.
            if (null != msg && null != msg.obj) {
                Runnable runner = (Runnable) msg.obj;
                runner.run();
            }
        }

        /**
         * Resets pacing and builds GL state. On failure it releases whatever was created and calls
         * stopEncoder, whose queued 101 later reaches handleStop on this thread, then reports
         * 20000003 with no context. On success it reports 0 with the EGLContext from eglCore.d().
         */
        protected void handleStart(Message msg) {
            frameCount = 0;
            windowStartNs = 0;
            if (!initGl()) {
                releaseAll();
                stopEncoder();
                notifyCallback(20000003, null);
            } else {
                notifyCallback(0, this.eglCore.d());
            }
        }

        /**
         * Gives the callback the context stored by restart before any GL object is released.
         */
        protected void handleStop(Message msg) {
            c_2 cb = getCallback();
            if (null != cb) {
                cb.a(sharedContext);
            }
            releaseAll();
        }


        protected void handleFrame(Message msg) {
            // Reposts itself every 5 ms before any early return, so polling continues while
            // paused. It ends only when the queue is cleared or a generation change makes the next
            // 102 stale.
            ScreenEncoder.this.sendMessageDelayed(102, 5);

            // running is the outer flag written through setRunning; while it is false, no texture
            // is updated or emitted.
            if (!running) {
                return;
            }
            if (!started) {
                frameCount = 0;
                windowStartNs = System.nanoTime();
                return;
            }

            long timestampNs = System.nanoTime();
            // Emits only once the next slot's time has passed. At fps 25 each slot is 40 ms, so
            // with frameCount 2 the third frame waits until windowStartNs + 80 ms.
            if (timestampNs < windowStartNs + frameCount * 1000L * 1000L * 1000L / fps) {
                return;
            }

            // A zero start, left by handleStart or handleSetFps, anchors the window at this frame.
            // After a stall longer than one second, pacing restarts from now instead of emitting
            // catch-up frames.
            if (0 == windowStartNs) {
                windowStartNs = timestampNs;
            } else if (timestampNs > windowStartNs + 1000000000) {
                frameCount = 0;
                windowStartNs = timestampNs;
            }
            ++frameCount;

            // Reached only after the slot is counted, so a slot is used up even when the surface
            // objects are gone.
            if (null == surfaceTexture || null == textureIds) {
                return;
            }

            surfaceTexture.getTransformMatrix(transformMatrix);
            surfaceTexture.updateTexImage();

            //使用 transformMatrix 旋转纹理
            renderer.a(transformMatrix);

            //复制纹理，返回 destTexture
            GLES20.glViewport(0, 0, width, height);
            int destTexture = renderer.b(textureIds[0]);

            //输出
            notifyFrame(0, destTexture, width, height, TXCTimeUtil.getTimeTick());
        }

        protected void handleSetFps(Message msg) {
            if (null != msg) {
                // Clamping keeps the 1e9 / fps slot length in handleFrame from dividing by zero;
                // an arg1 of 0 becomes 1 fps.
                fps = msg.arg1 >= 1 ? msg.arg1 : 1;

                //复位帧流控
                frameCount = 0;
                windowStartNs = 0;
            }
        }

        protected boolean initGl() {
            // Any failing step returns false and leaves partly built objects for handleStart's
            // releaseAll.
            eglCore = com.tencent.liteav.basic.d.b_2.a(null, null, null, width, height);
            if (null == eglCore) {
                return false;
            }

            textureIds = new int[1];
            textureIds[0] = e_2.b();
            // A non-positive id from e_2.b() counts as failure, and the array is dropped.
            if (textureIds[0] <= 0) {
                textureIds = null;
                return false;
            }
            surfaceTexture = new SurfaceTexture(textureIds[0]);
            surface = new Surface(surfaceTexture);
            surfaceTexture.setDefaultBufferSize(width, height);
            // One-shot: the first available frame posts a 104 runnable that sets started and
            // begins the 102 polling loop, then unregisters the listener. After that, handleFrame
            // pulls each frame with updateTexImage.
            surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    ScreenEncoder.this.postRunnable(104, new Runnable() {
                        @Override
                        public void run() {
                            started = true;
                            ScreenEncoder.this.sendMessage(102);
                        }
                    });
                    surfaceTexture.setOnFrameAvailableListener(null);
                }
            });

            renderer = new d_2();
            if (!renderer.a()) {
                return false;
            }
            renderer.a(true);
            renderer.a(width, height);
            renderer.a(g.e, g.a(f_2.NORMAL, false, false));

            // releaseSurface passes this same surface back to b_2.a() before releasing it.
            b_2.a().a(surface, width, height);
            return true;
        }


        /**
         * Releases the surface objects and GL texture first, then renderer.d(), then eglCore.c().
         * Each field is nulled, so a repeated call skips what is already gone.
         */
        protected void releaseAll() {
            releaseSurface();
            if (null != renderer) {
                renderer.d();
                renderer = null;
            }

            if (null != eglCore) {
                eglCore.c();
                eglCore = null;
            }

        }

        protected void releaseSurface() {
            if (null != surfaceTexture) {
                surfaceTexture.setOnFrameAvailableListener(null);
                surfaceTexture.release();
                started = false;
                surfaceTexture = null;
            }

            b_2.a().a(surface);
            if (null != surface) {
                surface.release();
                surface = null;
            }
            if (null != textureIds) {
                GLES20.glDeleteTextures(1, textureIds, 0);
                textureIds = null;
            }
        }

    }

    /**
     * Main-thread handler that stopEncoder uses to clear and quit the old encoder thread from
     * outside it.
     */
    protected Handler handler = null;
    protected volatile HandlerThread thread = null;
    /**
     * startEncoder replaces it and stopEncoder nulls it, both under the instance lock; the send
     * helpers read it under the same lock.
     */
    protected volatile EncodeHandler encodeHandler = null;

    /**
     * Held weakly, so the encoder does not keep the callback alive; once it is collected,
     * notifications are skipped.
     */
    protected volatile WeakReference<c_2> callbackRef = null;


    /**
     * Bumped by each start and stop.
     */
    protected volatile int generation = 0;

    //视频参数
    protected int width = 720;
    protected int height = 1280;
    protected int fps = 20;

    /**
     * When a handler exists, setRunning writes this on the encoder thread, where handleFrame reads
     * it.
     */
    protected boolean running = false;

    private Object sharedContext = null;

    public ScreenEncoder(Context context){
        handler = new Handler(Looper.getMainLooper());

        // Matches start, which refuses to run below API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            b_2.a().a(context);
        }
    }

    //启动录屏编码
    public int start(int width, int height, int fps){
        // On API 21+ it returns 0 at once, and the real outcome (0 or 20000003) arrives later
        // through the callback. Below 21 it reports 20000004 on the caller's thread and returns
        // it.
        int ret = 0;
        this.width = width;
        this.height = height;
        this.fps = fps;
        if (Build.VERSION.SDK_INT >= 21)
        {
            startEncoder();
        }
        else
        {
            notifyCallback(20000004, null);
            ret = 20000004;
        }
        return ret;
    }

    /**
     * Stores the context and only stops the current session; handleStop delivers the context to
     * the callback.
     */
    public void restart(Object sharedContext){
        this.sharedContext = sharedContext;
        stopEncoder();
    }

    //暂停或恢复录屏编码
    public void setRunning(final boolean running){
        // Posting keeps the change in order with frame handling on the encoder thread; with no
        // handler, the field is set directly.
        if (null != encodeHandler)
        {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    ScreenEncoder.this.running = running;
                }
            };
            encodeHandler.post(run);
        }
        else
        {
            this.running = running;
        }
    }

    public void setCallback(c_2 callback){
        this.callbackRef = new WeakReference<c_2>(callback);
    }




    public void setListener(com.tencent.liteav.basic.c.a_2 listener) {
        b_2.a().a(listener);
    }

    /**
     * Stops any previous session, then under the lock creates the thread and handler and bumps the
     * generation, so the old handler ignores its leftover messages. Message 100 then runs
     * handleStart on the new thread.
     */
    protected void startEncoder(){
        stopEncoder();

        synchronized (this) {
            thread = new HandlerThread("HWVideoEncoder");
            thread.start();
            this.encodeHandler = new EncodeHandler(thread.getLooper(), this);

            ++this.generation;
            encodeHandler.generation = this.generation;
            encodeHandler.width = width;
            encodeHandler.height = height;
            encodeHandler.fps = fps >= 1 ? fps : 1;
        }

        sendMessage(100);

    }

    protected void stopEncoder(){
        synchronized (this) {
            // Bumped before posting 101, so everything already queued on the old handler is
            // dropped and only the stop passes the generation check.
            ++generation;

            if (null != encodeHandler) {

                final HandlerThread localThread = thread;
                final Handler localHandler = encodeHandler;
                // After handleStop, this runnable posts to the main thread, which clears the old
                // handler's queue and quits its thread. quitSafely on API 18+ still delivers
                // messages that are already due, while quit drops them.
                postRunnable(101, new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != localHandler) {
                                    localHandler.removeCallbacksAndMessages(null);
                                }

                                if (null != localThread) {
                                    if (Build.VERSION.SDK_INT >= 18) {
                                        localThread.quitSafely();
                                    } else {
                                        localThread.quit();
                                    }
                                }
                            }
                        });
                    }
                });
            }
            // Cleared even when no handler existed, so sends are no-ops until the next start.
            encodeHandler = null;
            thread = null;
        }
    }


    //消息处理

    protected c_2 getCallback(){
        return callbackRef == null ? null : callbackRef.get();
    }

    /**
     * The send helpers hold the instance lock so they cannot race a handler swap, and they drop
     * the message when no handler exists.
     */
    protected void sendMessageDelayed(final int what, final long delay){
        synchronized (this) {
            if (null != encodeHandler) {
                encodeHandler.sendEmptyMessageDelayed(what, delay);
            }
        }
    }

    protected void sendMessage(final int what){
        synchronized (this) {
            if (null != encodeHandler) {
                Message msg = new Message();
                msg.what = what;
                encodeHandler.sendEmptyMessage(msg.what);
            }
        }
    }

    protected void postRunnable(final int what, final Runnable run){
        synchronized (this) {
            if (null != encodeHandler) {
                Message msg = new Message();
                msg.what = what;
                msg.obj = run;
                encodeHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Callbacks run on the calling thread, which is the encoder thread except for start's
     * API-level failure.
     */
    protected void notifyCallback(final int error, EGLContext eglContext){
        c_2 cb = getCallback();
        if (null != cb) {
            cb.a(error, eglContext);
        }
    }


    protected void notifyFrame(final int error, final int textureId, final int textureWidth, final int textureHeight, final long timestamp){
        c_2 cb = getCallback();
        if (null != cb) {
            cb.a(error, textureId, textureWidth, textureHeight, timestamp);
        }
    }


}
