package app.ads;

import android.media.MediaCodec;

import text.Strings;
import app.util.TextAppender;

/**
 * Thrown when a media decoder fails.
 */
public final class MediaDecoderException extends Exception {
	/**
	 * The sample MIME type of the format being decoded.
	 */
	public final String mimeType;

	/**
	 * The {@link DecoderInfo} of the decoder that failed, or null if not known.
	 */
	public final DecoderInfo decoderInfo;

	/**
	 * An optional diagnostic string associated with the error, or null if no diagnostic information
	 * is available. See {@link MediaCodec.CodecException#getDiagnosticInfo()}.
	 */
	public final String diagnosticInfo;

	public MediaDecoderException(
		Format format, Throwable cause, boolean secureDecoderRequired, DecoderInfo decoderInfo) {
		this(
			Strings.decode("")
				+ decoderInfo.name
				+ Strings.decode("")
				+ format,
			cause,
			format.sampleMimeType,
			decoderInfo,
			DeviceUtils2.sdkVersion >= 21 && cause instanceof MediaCodec.CodecException
				? ((MediaCodec.CodecException) cause).getDiagnosticInfo()
				: null,
			null);
	}

	public MediaDecoderException(
		Format format, Throwable cause, boolean secureDecoderRequired, int trackingId) {
		this(
			Strings.decode("")
				+ trackingId
				+ Strings.decode("")
				+ format,
			cause,
			format.sampleMimeType,
			null,
			TextAppender.appendLabelled("", new StringBuilder(75), Math.abs(trackingId)),
			null);
	}

	public MediaDecoderException(
		String message,
		Throwable cause,
		String mimeType,
		DecoderInfo decoderInfo,
		String diagnosticInfo,
		MediaDecoderException retryLimit) {
		super(message, cause);
		this.mimeType = mimeType;
		this.decoderInfo = decoderInfo;
		this.diagnosticInfo = diagnosticInfo;
	}
}
