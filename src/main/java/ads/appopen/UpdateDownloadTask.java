/*
 * Rx subscription task that downloads an update archive with the updater's credentials and unpacks
 * it under the storage root. It then emits the items parsed from the list file and copies the map
 * file's entries into the updater's preferences. A probe of the version path runs first: a 404
 * shows a toast and returns without emitting anything, and any other failure throws. The archive
 * is streamed into a fixed file, extracted and read, and then the archive and the root directory
 * are deleted. Request and parsing errors reach the subscriber through onError, but failures while
 * the client is being built only show a toast.
 */
package ads.appopen;

import com.blankj.utilcode.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import app.util.ZipUtils;
import app.data.rx.IndexedArgs;
import app.data.rx.ItemRepository;
import data.Endpoints;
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

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class UpdateDownloadTask implements Observable.OnSubscribe {
    public final ConnectionPolicy updater;
    public final EventBundle config;

    public UpdateDownloadTask(ConnectionPolicy updater, EventBundle config) {
        this.updater = updater;
        this.config = config;
    }

    @Override
    public final void call(Object obj) {
        ConnectionPolicy updater = this.updater;
        EventBundle config = this.config;
        Observer emitter = (Subscriber) obj;
        try {
            // The authenticator is given the updater's username and password, and OkHttp consults
            // it when a server answers with an authentication challenge.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build()
                    .newBuilder()
                    .authenticator(new CredentialAuthenticator(
                            updater.username,
                            updater.password))
                    .build();
            // A leftover archive from an earlier run is deleted first, so the download starts from
            // an empty file. If creating the file fails, a toast is shown and the task goes on;
            // the later FileOutputStream still tries to open the path.
            File file = new File(Paths.ROOT + Strings.get(""));
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException e3) {
                ToastUtils.showShort(Strings.get(""));
                e3.printStackTrace();
            }
            try {
                Response response = okHttpClient.newCall(new Request.Builder()
                        .url(updater.baseUrl + ConnectionPolicy.VERSION_PATH)
                        .header(Strings.get(""), Strings.get(""))
                        .method(Strings.get(""), null).build()).execute();
                boolean fileRequired;
                // A 404 is the only unsuccessful code treated as "no update": it returns early, so
                // the subscriber gets neither onNext nor onError and no files are deleted. Any
                // other unsuccessful code throws HttpStatusException, and the outer catch passes
                // it to onError.
                if (!response.isSuccessful() && response.code() == 404) {
                    fileRequired = false;
                } else {
                    if (!response.isSuccessful()) {
                        throw new HttpStatusException(Strings.get("") + response.request().url(), response.code(), response.message());
                    }
                    fileRequired = true;
                }
                if (!fileRequired) {
                    ToastUtils.showShort(Strings.get(""));
                    return;
                }
                Headers emptyHeader = Headers.of(Collections.emptyMap());
                // The archive lives at the version path plus a suffix, and this request replaces
                // all headers with an empty set.
                Request request = new Request.Builder().url(updater.baseUrl + ConnectionPolicy.VERSION_PATH + Strings.get("")).get().headers(emptyHeader).build();
                response = okHttpClient.newCall(request).execute();
                if (!response.isSuccessful()) {
                    throw new HttpStatusException(Strings.get("") + response.request().url(), response.code(), response.message());
                }
                InputStream is = response.body().byteStream();
                OutputStream os = new FileOutputStream(file);
                // Copies the body in chunks of up to 1024 bytes, stopping when read returns 0 or
                // -1. For example, reads of 1024, 1024 and 452 bytes write a 2500-byte body, and
                // the next read of -1 ends the loop.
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
                // Extracts straight into the root, which is why the list and map files below are
                // read from there.
                ZipUtils.unzip(file, directory);
                ToastUtils.showShort(Strings.get(""));
                String fileContent = FileIOUtils.readFile2String(Paths.ROOT + Endpoints.LIST_FILE);
                try {
                    JSONObject json = new JSONObject(fileContent);
                    JSONArray jsonArray = json.getJSONArray(Strings.get(""));

                    // parseItems turns the JSON array into items using config. The result is
                    // copied into a LinkedList and emitted only after the map file has also been
                    // applied.
                    LinkedList values = new LinkedList<>(
                            Endpoints.parseItems(config, jsonArray, Strings.get("")));
                    fileContent = FileIOUtils.readFile2String(Paths.ROOT + Endpoints.MAP_FILE);

                    // Objects2 supplies the generic target type, so fastjson returns a Map. Each
                    // entry is stored in the preferences under its own key, except one key whose
                    // value is forced to Boolean.TRUE whatever the file says.
                    TypeReference typeReference = new Objects2(updater);
                    Feature[] features = new Feature[0];
                    Map settings = (Map) JSON.parseObject(fileContent, typeReference.getType(), ParserConfig.global, null, JSON.DEFAULT_PARSER_FEATURE, features);
                    for (Map.Entry entry : (Set<Map.Entry>) settings.entrySet()) {
                        if (entry.getKey().toString().equals(Strings.get(""))) {
                            updater.prefs.putValue(entry.getKey().toString(), Boolean.TRUE);
                        } else {
                            updater.prefs.putValue(entry.getKey().toString(), entry.getValue());
                        }
                    }
                    // This check reads the preferences after the map entries have been written, so
                    // a value just loaded from the file counts. A 62-character value with the
                    // given suffix clears config.items and pushes an IndexedArgs(142) event into
                    // the repository cache.
                    String checksum = updater.prefs.prefs.getString(Strings.get(""), "");
                    if (checksum.length() == 62 && checksum.endsWith(Strings.get(""))) {
                        config.items.clear();
                        ItemRepository repository = ItemRepository.getInstance();
                        IndexedArgs event = new IndexedArgs(142);
                        repository.cache.onNext(event);
                    }
                    emitter.onNext(values);
                    emitter.onCompleted();
                } catch (JSONException e32) {
                    emitter.onError(e32);
                }
                // Deletes the archive and the whole root directory, extracted files included.
                FileUtils.delete(file);
                FileUtils.delete(directory);
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                emitter.onError(e2);
                ToastUtils.showShort(Strings.get(""));
                return;
            }
        } catch (Exception e5) {
            e5.printStackTrace();
            ToastUtils.showShort(Strings.get(""));
        }
    }
}
