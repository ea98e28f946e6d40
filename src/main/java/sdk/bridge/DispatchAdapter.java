package sdk.bridge;

import com.facebook.ads.AudienceNetworkAds;
import com.sm.smadlib.app.LibApplication;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.AbstractByteArrayOutputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class DispatchAdapter implements AudienceNetworkAds.InitListener, IOFunction, INativeTokenGeneratorListener, IInvocationCallbackInvoker, Authenticator, Dns, IOSupplier, AbstractByteArrayOutputStream.InputStreamConstructor {
    // Selects which behaviour the shared callbacks perform.
    public final int kind;

    public DispatchAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public final void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        LibApplication.onAudienceNetworkInitialized(initResult);
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        return Authenticator.a(route, response);
    }

    @Override
    public final List lookup(String str) {
        return Dns.g(str);
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        switch (this.kind) {
            case 1:
                return Long.valueOf(((File) obj).lastModified());
            case 6:
                return Long.valueOf(FileUtils.lastModified((File) obj));
            default:
                return ThresholdingOutputStream.c((ThresholdingOutputStream) obj);
        }
    }

    @Override
    public final Object get() {
        return IOUtils.a();
    }

    @Override
    public final InputStream construct(byte[] bArr, int i, int i2) {
        switch (this.kind) {
            case 8:
                return new ByteArrayInputStream(bArr, i, i2);
            default:
                return UnsynchronizedByteArrayOutputStream.I(i, bArr, i2);
        }
    }
}
