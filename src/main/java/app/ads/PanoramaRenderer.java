/*
 * Renders a panorama onto a window surface on its own thread. run builds an EGL context and a GLES
 * 2 program, streams frames from a SurfaceTexture into an external texture, and redraws a
 * full-screen quad each time a new frame, a resize or a stop request wakes it. The view matrix
 * combines the device orientation read through SensorController with the yaw and pitch that rotate
 * sets from touch drags. Callers assign surface before start, wait on readyLatch, and end the loop
 * with requestStop; setViewSize and onFrameAvailable wake the loop through lock.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.HandlerThread;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import app.format.TextJoiner;
import app.util.LogUtils;
import ads.signals.ServiceContainer;
import text.Strings;

@TargetApi(14)
public final class PanoramaRenderer extends Thread implements SurfaceTexture.OnFrameAvailableListener, RendererCallback {
  /**
   * Four corners (x, y, z) of a full-screen quad at z = -1, in triangle-strip order for
   * glDrawArrays(5, 0, 4); the 12 floats are read with a 12-byte stride.
   */
  public static final float[] QUAD_VERTICES = {-1, -1, -1, 1, -1, -1, -1, 1, -1, 1, 1, -1};
  public EGL10 egl;
  public EGLDisplay eglDisplay;
  public EGLSurface eglSurface;
  public EGLContext eglContext;
  public final FloatBuffer vertexBuffer;
  public int program;
  public SurfaceTexture surface;
  public SurfaceTexture frameTexture;
  /**
   * Counts frames reported by onFrameAvailable that are not yet latched; the loop calls
   * updateTexImage once per count and sleeps only when it is zero.
   */
  public int pendingFrames;
  public float pitch;
  /**
   * Once set, this heading is added to yawOffset when the yaw rotation is built.
   */
  public float baseYaw;
  /**
   * Yaw in radians driven by drags through rotate; unlike pitch, it has no bounds.
   */
  public float yawOffset;
  public int viewWidth;
  public int viewHeight;
  /**
   * Set by setViewSize and at loop start; the loop applies the viewport and scale uniforms after
   * its next swap and then clears it.
   */
  public volatile boolean viewportDirty;
  public int transformLocation;
  /**
   * These 3x3 row-major scratch matrices are reused on every frame, so the render loop allocates
   * no matrices.
   */
  public final float[] headMatrix;
  public final float[] correctionMatrix;
  public final float[] correctionTemp;
  public final float[] headCorrected;
  public final float[] pitchMatrix;
  public final float[] yawMatrix;
  public final float[] finalMatrix;
  /**
   * Supplies the head orientation; the constructor points its renderer back at this object.
   */
  public final SensorController sensorController;
  public volatile boolean stopRequested;
  /**
   * Counted down once on each exit from setup: after the SurfaceTexture exists, or when setup
   * fails, so callers waiting on it are released in both cases.
   */
  public final CountDownLatch readyLatch;
  /**
   * Monitor for the loop's wait; setViewSize, requestStop and onFrameAvailable notify on it.
   */
  public final Object lock;

  public PanoramaRenderer(Context context) {
    super(Strings.decode(""));
    float[] quadVertices = QUAD_VERTICES;
    // Uses 4 bytes per float in a direct, native-order buffer that GL can read; the position is
    // reset to 0 so drawing starts at the first vertex.
    ByteBuffer buffer = ByteBuffer.allocateDirect(quadVertices.length * 4);
    buffer.order(ByteOrder.nativeOrder());
    vertexBuffer = buffer.asFloatBuffer();
    ((Buffer) vertexBuffer.put(quadVertices)).position(0);
    headMatrix = new float[9];
    correctionMatrix = new float[9];
    correctionTemp = new float[9];
    headCorrected = new float[9];
    pitchMatrix = new float[9];
    yawMatrix = new float[9];
    finalMatrix = new float[9];
    // NaN until the first sensor reading fixes the initial heading
    baseYaw = Float.NaN;
    sensorController = new SensorController(context);
    sensorController.renderer = this;
    readyLatch = new CountDownLatch(1);
    lock = new Object();
  }

  /**
   * Only records the size and wakes the loop; the viewport itself changes on the loop thread,
   * where the GL context is current.
   */
  public final void setViewSize(int width, int height) {
    synchronized (lock) {
      viewWidth = width;
      viewHeight = height;
      viewportDirty = true;
      lock.notifyAll();
    }
  }

  /**
   * Sets the flag the loop checks on each pass and wakes it from wait; clearing surface also makes
   * a run that has not started yet exit early.
   */
  public final void requestStop() {
    synchronized (lock) {
      stopRequested = true;
      surface = null;
      lock.notifyAll();
    }
  }

  /**
   * Logs the latest GL error after the message but does not throw, so rendering continues.
   */
  public static final void checkGlError(String message) {
    int error = GLES20.glGetError();
    if(error != 0) {
      int length = message.length();
      StringBuilder builder = (new StringBuilder(length + 21)).append(message).append(Strings.decode("")).append(error);
      Log.e(Strings.decode(""), builder.toString());
    }
  }

  /**
   * Returns the shader handle, or 0 when creation or compilation fails; if GL_COMPILE_STATUS
   * (0x8B81) reads 0, the info log is written and the shader deleted.
   */
  public static final int compileShader(int type, String source) {
    int shader = GLES20.glCreateShader(type);
    checkGlError(Strings.decode(""));
    if(shader != 0) {
      GLES20.glShaderSource(shader, source);
      checkGlError(Strings.decode(""));
      GLES20.glCompileShader(shader);
      checkGlError(Strings.decode(""));
      int[] status = new int[1];
      GLES20.glGetShaderiv(shader, '\u8b81', status, 0);
      checkGlError(Strings.decode(""));
      if(status[0] == 0) {
        StringBuilder builder = (new StringBuilder(37)).append(Strings.decode("")).append(type).append(Strings.decode(""));
        Log.e(Strings.decode(""), builder.toString());
        Log.e(Strings.decode(""), GLES20.glGetShaderInfoLog(shader));
        GLES20.glDeleteShader(shader);
        checkGlError(Strings.decode(""));
        return 0;
      }
    }
    return shader;
  }

  /**
   * Tears EGL down in reverse order of creation: it unbinds and destroys the surface, then the
   * context, then terminates the display. Each field is nulled, so a second call does nothing and
   * returns false. The result is true if any release call succeeded; the non-short-circuit | makes
   * both surface calls run.
   */
  public final boolean destroyEgl() {
    boolean released;
    if(eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
      boolean madeCurrent = egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
      released = madeCurrent | egl.eglDestroySurface(eglDisplay, eglSurface);
      eglSurface = null;
    } else {
      released = false;
    }

    if(eglContext != null) {
      released |= egl.eglDestroyContext(eglDisplay, eglContext);
      eglContext = null;
    }

    if(eglDisplay != null) {
      released |= egl.eglTerminate(eglDisplay);
      eglDisplay = null;
    }

    return released;
  }

  @Override
  public final void onFrameAvailable(SurfaceTexture texture) {
    // The count is drained by the loop; the notify wakes the loop if it is waiting.
    ++pendingFrames;
    synchronized (lock) {
      lock.notifyAll();
    }
  }

  @Override
  public final void run() {
    // surface must be assigned before start; without it the latch is still released so that
    // waiters return.
    if(surface == null) {
      LogUtils.logError(Strings.decode(""));
      readyLatch.countDown();
      return;
    }

    boolean eglReady;
    // eglReady is true only if every step succeeds: the display, initialize, one config, a GLES 2
    // context, a window surface, and making it current.
    egl = (EGL10)EGLContext.getEGL();
    eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
    if(eglDisplay != EGL10.EGL_NO_DISPLAY) {
      int[] version = new int[2];
      if(egl.eglInitialize(eglDisplay, version)) {
        int[] configCount = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        int[] configAttributes = new int[]{};
        EGLConfig config;
        if(!egl.eglChooseConfig(eglDisplay, configAttributes, configs, 1, configCount) || configCount[0] <= 0) {
          config = null;
        } else {
          config = configs[0];
        }

        if(config != null) {
          // EGL_CONTEXT_CLIENT_VERSION = 2, EGL_NONE
          eglContext = egl.eglCreateContext(eglDisplay, config, EGL10.EGL_NO_CONTEXT, new int[]{12440, 2, 12344});
          if(eglContext != null && eglContext != EGL10.EGL_NO_CONTEXT) {
            eglSurface = egl.eglCreateWindowSurface(eglDisplay, config, surface, (int[])null);
            eglReady = eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE
                && egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
          } else {
            eglReady = false;
          }
        } else {
          eglReady = false;
        }
      } else {
        eglReady = false;
      }
    } else {
      eglReady = false;
    }

    // a configured shader source is used only when it differs from the flag's default
    Flag vertexShaderFlag = Flags.VERTEX_SHADER;
    FeatureFlags registry = FeatureFlags.instance;
    int vertexShader = compileShader(35633,
        !((String) registry.store.get(vertexShaderFlag)).equals(vertexShaderFlag.defaultValue) ? (String) registry.store.get(vertexShaderFlag)
        : Strings.decode(""));
    // Stays 0 if either shader or the link fails; a program whose GL_LINK_STATUS (0x8B82) equals 1
    // is validated.
    int newProgram;
    if(vertexShader != 0) {
      Flag fragmentShaderFlag = Flags.FRAGMENT_SHADER;
      int fragmentShader = compileShader(35632,
          !((String) registry.store.get(fragmentShaderFlag)).equals(fragmentShaderFlag.defaultValue) ? (String) registry.store.get(fragmentShaderFlag)
          : Strings.decode(""));
      if(fragmentShader != 0) {
        newProgram = GLES20.glCreateProgram();
        checkGlError(Strings.decode(""));
        if(newProgram != 0) {
          GLES20.glAttachShader(newProgram, vertexShader);
          checkGlError(Strings.decode(""));
          GLES20.glAttachShader(newProgram, fragmentShader);
          checkGlError(Strings.decode(""));
          GLES20.glLinkProgram(newProgram);
          checkGlError(Strings.decode(""));
          int[] linkStatus = new int[1];
          GLES20.glGetProgramiv(newProgram, '\u8b82', linkStatus, 0);
          checkGlError(Strings.decode(""));
          if(linkStatus[0] == 1) {
            GLES20.glValidateProgram(newProgram);
            checkGlError(Strings.decode(""));
          } else {
            Log.e(TextJoiner.join("", Strings.decode(""), ""), GLES20.glGetProgramInfoLog(newProgram));
            GLES20.glDeleteProgram(newProgram);
            checkGlError(Strings.decode(""));
            newProgram = 0;
          }
        }
      } else {
        newProgram = 0;
      }
    } else {
      newProgram = 0;
    }

    // Program setup runs even when EGL failed; in that case the else branch below only logs and
    // reports.
    program = newProgram;
    GLES20.glUseProgram(newProgram);
    checkGlError(Strings.decode(""));
    int positionLocation = GLES20.glGetAttribLocation(program, Strings.decode(""));
    // Each vertex has three GL_FLOAT (5126) coordinates, 12 bytes apart, matching QUAD_VERTICES.
    GLES20.glVertexAttribPointer(positionLocation, 3, 5126, false, 12, vertexBuffer);
    checkGlError(Strings.decode(""));
    GLES20.glEnableVertexAttribArray(positionLocation);
    checkGlError(Strings.decode(""));
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    checkGlError(Strings.decode(""));
    int textureId = textures[0];
    // 36197 is GL_TEXTURE_EXTERNAL_OES, the target a SurfaceTexture writes to; both axes use
    // linear filtering and clamp-to-edge wrapping.
    GLES20.glBindTexture(36197, textureId);
    checkGlError(Strings.decode(""));
    GLES20.glTexParameteri(36197, 10240, 9729);
    checkGlError(Strings.decode(""));
    GLES20.glTexParameteri(36197, 10241, 9729);
    checkGlError(Strings.decode(""));
    GLES20.glTexParameteri(36197, 10242, 33071);
    checkGlError(Strings.decode(""));
    GLES20.glTexParameteri(36197, 10243, 33071);
    checkGlError(Strings.decode(""));
    transformLocation = GLES20.glGetUniformLocation(program, Strings.decode(""));
    // The identity transform applies until the loop uploads finalMatrix.
    GLES20.glUniformMatrix3fv(transformLocation, 1, false, new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F}, 0);
    if(eglReady && program != 0) {
      // The latch is counted down only after frameTexture exists, so callers released by it can
      // use frameTexture.
      frameTexture = new SurfaceTexture(textureId);
      frameTexture.setOnFrameAvailableListener(this);
      readyLatch.countDown();

      // start rotation vector updates on a dedicated handler thread
      if(sensorController.handler == null) {
        // Sensor type 11 is the rotation vector. It is registered only once, at delay 0 (the
        // fastest rate), with callbacks on a separate handler thread; if registration fails, the
        // controller unregisters and the loop uses the fixed head matrix.
        Sensor rotationSensor = sensorController.sensorManager.getDefaultSensor(11);
        if(rotationSensor == null) {
          LogUtils.logError(Strings.decode(""));
        } else {
          HandlerThread sensorThread = new HandlerThread(Strings.decode(""));
          sensorThread.start();
          LooperHandler handler = new LooperHandler(sensorThread.getLooper());
          sensorController.handler = handler;
          if(!sensorController.sensorManager.registerListener(sensorController, rotationSensor, 0, handler)) {
            LogUtils.logError(Strings.decode(""));
            sensorController.unregister();
          }
        }
      }

      try {
        // Forces the first pass to set the viewport and scale uniforms.
        viewportDirty = true;
        while(!stopRequested) {
          // Latches every pending frame, so the texture ends up holding the newest one.
          for(; pendingFrames > 0; --pendingFrames) {
            frameTexture.updateTexImage();
          }

          if(sensorController.readHeadMatrix(headMatrix)) {
            // The heading is fixed once: head times (0, 1, 0) is head's middle column. Example: a
            // column of (0, 1, z) gives atan2(1, 0) = π/2 and baseYaw 0; a column of (1, 0, z)
            // gives baseYaw π/2.
            if(Float.isNaN(baseYaw)) {
              float[] head = headMatrix;
              float[] up = new float[]{0.0F, 1.0F, 0.0F};
              float[] rotated = new float[3];
              rotated[0] = head[2] * up[2] + (head[1] * up[1] + head[0] * up[0]);
              rotated[1] = head[5] * up[2] + (head[4] * up[1] + head[3] * up[0]);
              rotated[2] = head[8] * up[2] + (head[7] * up[1] + head[6] * up[0]);
              baseYaw = -((float)Math.atan2((double)rotated[1], (double)rotated[0]) + -1.5707964F);
            }

            setRotationZ(yawMatrix, baseYaw + yawOffset);
          } else {
            // With no sensor reading, the head matrix is a fixed -π/2 tilt about X and only the
            // drag yaw applies.
            setRotationX(headMatrix, -1.5707964F);
            setRotationZ(yawMatrix, yawOffset);
          }

          // finalMatrix = pitch × (head × (yaw × rotX(π/2))); separate temporaries are needed
          // because multiplyMatrices must not write into one of its inputs.
          setRotationX(correctionMatrix, 1.5707964F);
          multiplyMatrices(correctionTemp, yawMatrix, correctionMatrix);
          multiplyMatrices(headCorrected, headMatrix, correctionTemp);
          setRotationX(pitchMatrix, pitch);
          multiplyMatrices(finalMatrix, pitchMatrix, headCorrected);
          GLES20.glUniformMatrix3fv(transformLocation, 1, false, finalMatrix, 0);
          // Draws the four-vertex triangle strip; glFinish waits for it to complete before the
          // swap.
          GLES20.glDrawArrays(5, 0, 4);
          checkGlError(Strings.decode(""));
          GLES20.glFinish();

          egl.eglSwapBuffers(eglDisplay, eglSurface);
          // The new viewport is set after the swap, so it takes effect from the next frame.
          if(viewportDirty) {
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            checkGlError(Strings.decode(""));
            int widthScaleLocation = GLES20.glGetUniformLocation(program, Strings.decode(""));
            int heightScaleLocation = GLES20.glGetUniformLocation(program, Strings.decode(""));
            // The longer side gets 0.87266463 rad (50°), and the shorter side is scaled by the
            // aspect ratio. Example: a 1080 × 1920 view gives 0.8727 × 1080 / 1920 ≈ 0.491 for
            // width and 0.8727 for height.
            if(viewWidth > viewHeight) {
              GLES20.glUniform1f(widthScaleLocation, 0.87266463F);
              GLES20.glUniform1f(heightScaleLocation, (float)viewHeight * 0.87266463F / (float)viewWidth);
            } else {
              GLES20.glUniform1f(widthScaleLocation, (float)viewWidth * 0.87266463F / (float)viewHeight);
              GLES20.glUniform1f(heightScaleLocation, 0.87266463F);
            }

            viewportDirty = false;
          }

          try {
            synchronized (lock) {
              // Sleeps only when nothing is pending; the check runs under lock, so a notify from
              // setViewSize or requestStop cannot slip in between the check and the wait. An
              // interrupt just starts another pass.
              if(!stopRequested && !viewportDirty && pendingFrames == 0) {
                lock.wait();
              }
            }
          } catch (InterruptedException ignored) {
          }
        }
      } catch (IllegalStateException stateException) {
        LogUtils.logWarning(Strings.decode(""));
      } catch (Throwable failure) {
        LogUtils.logErrorThrowable(Strings.decode(""), failure);
        SdkState reporter = ServiceContainer.INSTANCE.cache;
        String reportTag = Strings.decode("");
        reporter.reportException(failure, reportTag);
      } finally {
        // However the loop ends, the sensors stop and the SurfaceTexture listener is detached
        // before EGL is released.
        sensorController.unregister();
        frameTexture.setOnFrameAvailableListener(null);
        frameTexture = null;
        destroyEgl();
      }
    } else {
      // Reached when EGL setup or the program build failed: the EGL error text is appended to the
      // prefix, logged and reported, EGL is released, and the latch lets waiters continue.
      String errorString = String.valueOf(GLUtils.getEGLErrorString(egl.eglGetError()));
      String prefix = Strings.decode("");
      String message;
      if(errorString.length() != 0) {
        message = prefix.concat(errorString);
      } else {
        message = new String(prefix);
      }

      LogUtils.logError(message);
      SdkState reporter = ServiceContainer.INSTANCE.cache;
      Throwable failure = new Throwable(message);
      String reportTag = Strings.decode("");
      reporter.reportException(failure, reportTag);

      destroyEgl();
      readyLatch.countDown();
    }
  }

  /**
   * Turns a drag in pixels into angles: a drag across the full longer side turns 1.7453293 rad
   * (100°). Example: dx = 192 on a 1920-wide view gives 0.1745 rad, which is subtracted from
   * yawOffset. Pitch is clamped to [-π/2, π/2]; yaw is not.
   */
  public final void rotate(float dx, float dy) {
    float maxDimension;
    if(viewWidth > viewHeight) {
      maxDimension = (float)viewWidth;
    } else {
      maxDimension = (float)viewHeight;
    }

    dx = dx * 1.7453293F / maxDimension;
    dy = dy * 1.7453293F / maxDimension;
    yawOffset -= dx;
    float newPitch = pitch - dy;
    pitch = newPitch;
    if(newPitch < -1.5707964F) {
      pitch = -1.5707964F;
      newPitch = -1.5707964F;
    }

    if(newPitch > 1.5707964F) {
      pitch = 1.5707964F;
    }

  }

  /**
   * Row-major 3x3 product result = left × right, where result[3r + c] is row r of left dotted with
   * column c of right. result must be a different array from left and right, because entries are
   * written while the inputs are still being read.
   */
  public static final void multiplyMatrices(float[] result, float[] left, float[] right) {
    float x0 = left[0];
    float y0 = right[0];
    float x1 = left[1];
    float y1 = right[3];
    float x2 = left[2];
    float y2 = right[6];
    result[0] = x0 * y0 + x1 * y1 + x2 * y2;
    x0 = left[0];
    y0 = right[1];
    x1 = left[1];
    y1 = right[4];
    x2 = left[2];
    y2 = right[7];
    result[1] = x0 * y0 + x1 * y1 + x2 * y2;
    x0 = left[0];
    y0 = right[2];
    x1 = left[1];
    y1 = right[5];
    x2 = left[2];
    y2 = right[8];
    result[2] = x0 * y0 + x1 * y1 + x2 * y2;
    x0 = left[3];
    y0 = right[0];
    x1 = left[4];
    y1 = right[3];
    x2 = left[5];
    y2 = right[6];
    result[3] = x0 * y0 + x1 * y1 + x2 * y2;
    x0 = left[3];
    y0 = right[1];
    x1 = left[4];
    y1 = right[4];
    x2 = left[5];
    y2 = right[7];
    result[4] = x0 * y0 + x1 * y1 + x2 * y2;
    x0 = left[3];
    y0 = right[2];
    x1 = left[4];
    y1 = right[5];
    x2 = left[5];
    y2 = right[8];
    result[5] = x0 * y0 + x1 * y1 + x2 * y2;
    x0 = left[6];
    y0 = right[0];
    x1 = left[7];
    y1 = right[3];
    x2 = left[8];
    y2 = right[6];
    result[6] = x0 * y0 + x1 * y1 + x2 * y2;
    x0 = left[6];
    y0 = right[1];
    x1 = left[7];
    y1 = right[4];
    x2 = left[8];
    y2 = right[7];
    result[7] = x0 * y0 + x1 * y1 + x2 * y2;
    x0 = left[6];
    y0 = right[2];
    x1 = left[7];
    y1 = right[5];
    x2 = left[8];
    y2 = right[8];
    result[8] = x0 * y0 + x1 * y1 + x2 * y2;
  }

  /**
   * Fills a row-major rotation by angle about X, leaving the X axis unchanged. Example: π/2 gives
   * the rows (1, 0, 0), (0, 0, -1), (0, 1, 0).
   */
  public static final void setRotationX(float[] matrix, float angle) {
    matrix[0] = 1.0F;
    matrix[1] = 0.0F;
    matrix[2] = 0.0F;
    matrix[3] = 0.0F;
    matrix[4] = (float)Math.cos((double)angle);
    matrix[5] = (float)(-Math.sin((double)angle));
    matrix[6] = 0.0F;
    matrix[7] = (float)Math.sin((double)angle);
    matrix[8] = (float)Math.cos((double)angle);
  }

  /**
   * Fills a row-major rotation by angle about Z, leaving the Z axis unchanged; the render loop
   * combines it with the X rotations.
   */
  public static final void setRotationZ(float[] matrix, float angle) {
    matrix[0] = (float)Math.cos((double)angle);
    matrix[1] = (float)(-Math.sin((double)angle));
    matrix[2] = 0.0F;
    matrix[3] = (float)Math.sin((double)angle);
    matrix[4] = (float)Math.cos((double)angle);
    matrix[5] = 0.0F;
    matrix[6] = 0.0F;
    matrix[7] = 0.0F;
    matrix[8] = 1.0F;
  }
}
