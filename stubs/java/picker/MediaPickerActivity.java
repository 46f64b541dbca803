// Stand-in for the maker's picker library: the pick screen.
package picker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pickcallback.PickResultCallback;

/**
 * Lists the video files directly in the public Movies and DCIM folders; a tap marks or unmarks
 * one (at most maxCount), the button hands the marked ones to the callback. Back gives nothing.
 */
public class MediaPickerActivity extends Activity {
    static PickResultCallback callback;
    static int maxCount = 1;
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (String dir : new String[]{Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM}) {
            File[] found = Environment.getExternalStoragePublicDirectory(dir).listFiles();
            if (found == null) continue;
            for (File file : found) {
                if (file.isFile() && file.getName().matches("(?i).+\\.(mp4|3gp|mkv|mov|avi|webm|m4v|ts|flv|wmv)")) {
                    files.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > maxCount) list.setItemChecked(position, false);
        });
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            List<SelectMediaEntity> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < files.size(); i++) {
                if (checked.get(i)) picked.add(new SelectMediaEntity(files.get(i).getPath()));
            }
            PickResultCallback result = callback;
            callback = null;
            finish();
            if (result != null) result.onResult(picked);
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(confirm, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
