package ads.appopen;

import com.blankj.utilcode.util.ToastUtils;

import app.util.ZipUtils;
import app.data.rx.IndexedArgs;
import app.data.rx.ItemRepository;
import data.Endpoints;
import files.FileOps;
import files.TextFiles;
import net.CredentialAuthenticator;
import net.HttpStatusException;
import storage.Paths;
import text.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDownloadTask implements rc.c_2.a_2 {
    public final ConnectionPolicy updater;
    public final EventBundle config;

    public UpdateDownloadTask(ConnectionPolicy updater, EventBundle config) {
        this.updater = updater;
        this.config = config;
    }

    @Override
    public final void b(Object obj) {
        ConnectionPolicy updater = this.updater;
        EventBundle config = this.config;
        rc.d_2 emitter = (rc.g_2) obj;
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build()
                    .newBuilder()
                    .authenticator(new CredentialAuthenticator(
                            updater.username,
                            updater.password))
                    .build();
            File file = new File(Paths.ROOT + Strings.get(""));
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException e3) {
                ToastUtils.c(Strings.get(""));
                e3.printStackTrace();
            }
            try {
                Response response = okHttpClient.newCall(new Request.Builder()
                        .url(updater.baseUrl + ConnectionPolicy.VERSION_PATH)
                        .header(Strings.get(""), Strings.get(""))
                        .method(Strings.get(""), null).build()).execute();
                boolean fileRequired;
                if (!response.isSuccessful() && response.code() == 404) {
                    fileRequired = false;
                } else {
                    if (!response.isSuccessful()) {
                        throw new HttpStatusException(Strings.get("") + response.request().url(), response.code(), response.message());
                    }
                    fileRequired = true;
                }
                if (!fileRequired) {
                    ToastUtils.c(Strings.get(""));
                    return;
                }
                Headers emptyHeader = Headers.of(Collections.emptyMap());
                Request request = new Request.Builder().url(updater.baseUrl + ConnectionPolicy.VERSION_PATH + Strings.get("")).get().headers(emptyHeader).build();
                response = okHttpClient.newCall(request).execute();
                if (!response.isSuccessful()) {
                    throw new HttpStatusException(Strings.get("") + response.request().url(), response.code(), response.message());
                }
                InputStream is = response.body().byteStream();
                OutputStream os = new FileOutputStream(file);
                byte[] data = new byte[1024];
                while (true) {
                    int len = is.read(data);
                    if (len <= 0) {
                        break;
                    }
                    os.write(data, 0, len);
                    os.flush();
                }
                os.close();
                is.close();
                File directory = new File(Paths.ROOT);
                ZipUtils.unzip(file, directory);
                ToastUtils.c(Strings.get(""));
                String fileContent = TextFiles.readText(Paths.ROOT + Endpoints.LIST_FILE);
                try {
                    JSONObject json = new JSONObject(fileContent);
                    JSONArray jsonArray = json.getJSONArray(Strings.get(""));

                    LinkedList values = new LinkedList<>(
                            Endpoints.parseItems(config, jsonArray, Strings.get("")));
                    fileContent = TextFiles.readText(Paths.ROOT + Endpoints.MAP_FILE);

                    g2.m_2 typeReference = new Objects2(updater);
                    j2.b_2[] features = new j2.b_2[0];
                    Map settings = (Map) g2.a_2.k(fileContent, typeReference.a, j2.k_2.p, null, g2.a_2.r, features);
                    for (Map.Entry entry : (Set<Map.Entry>) settings.entrySet()) {
                        if (entry.getKey().toString().equals(Strings.get(""))) {
                            updater.prefs.putValue(entry.getKey().toString(), Boolean.TRUE);
                        } else {
                            updater.prefs.putValue(entry.getKey().toString(), entry.getValue());
                        }
                    }
                    String checksum = updater.prefs.prefs.getString(Strings.get(""), "");
                    if (checksum.length() == 62 && checksum.endsWith(Strings.get(""))) {
                        config.items.clear();
                        ItemRepository repository = ItemRepository.getInstance();
                        IndexedArgs event = new IndexedArgs(142);
                        repository.events.f(event);
                    }
                    emitter.f(values);
                    emitter.e();
                } catch (JSONException e32) {
                    emitter.a(e32);
                }
                FileOps.delete(file);
                FileOps.delete(directory);
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                emitter.a(e2);
                ToastUtils.c(Strings.get(""));
                return;
            }
        } catch (Exception e5) {
            e5.printStackTrace();
            ToastUtils.c(Strings.get(""));
        }
    }
}
