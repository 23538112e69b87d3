package com.wellaro.tesla;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a formula screen from the subclass: a row for each public double field, in the order
 * declared, with a label, an input and a button that solves that field through the public
 * no-argument method of the same name, from the other fields' inputs.
 */
public class TeslaActivity extends AppCompatActivity {

    private final List<Field> fields = new ArrayList<>();
    private final List<EditText> inputs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(32, 32, 32, 32);
        for (Field field : getClass().getDeclaredFields()) {
            if (field.getType() != double.class || !Modifier.isPublic(field.getModifiers())) continue;
            TextView label = new TextView(this);
            label.setText(field.getName().replace('_', ' ').trim());
            EditText input = new EditText(this);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
            Button solve = new Button(this);
            solve.setText("Solve");
            final int index = fields.size();
            solve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    solve(index);
                }
            });
            fields.add(field);
            inputs.add(input);
            rows.addView(label);
            rows.addView(input);
            rows.addView(solve);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        setContentView(scroll);
    }

    /**
     * Sets every other field from its input, then calls the method named after the field. An
     * input that is empty or not a number gets an error mark, and nothing is solved.
     */
    private void solve(int index) {
        double[] values = new double[fields.size()];
        boolean valid = true;
        for (int i = 0; i < fields.size(); i++) {
            if (i == index) continue;
            EditText input = inputs.get(i);
            try {
                values[i] = Double.parseDouble(input.getText().toString().trim());
            } catch (NumberFormatException e) {
                input.setError("A number is needed");
                valid = false;
            }
        }
        if (!valid) return;
        try {
            for (int i = 0; i < fields.size(); i++) {
                if (i != index) fields.get(i).setDouble(this, values[i]);
            }
            Field field = fields.get(index);
            double result = (Double) getClass().getMethod(field.getName()).invoke(this);
            inputs.get(index).setError(null);
            inputs.get(index).setText(String.valueOf(result));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
